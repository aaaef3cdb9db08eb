package app.compose.text;

import app.codec.TypeDispatcher;

import platform.PlatformSupport;

public final class Settings2 {

    public static final TypeDispatcher instance;

    static {
        TypeDispatcher ServiceCompositeEncoder$State = new TypeDispatcher(18, false);
        // target stays null when the platform is not supported, so readers must check for null.
        ServiceCompositeEncoder$State.target = PlatformSupport.isSupported() ? ServiceCompositeEncoder$State.createState() : null;
        instance = ServiceCompositeEncoder$State;
    }
}
