/*
 * Holds one TypeDispatcher built at class load. Its target is a created state only when
 * PlatformSupport.isSupported(), otherwise null.
 */
package app.compose.text;

import app.codec.TypeDispatcher;

import platform.PlatformSupport;

public final class Settings2 {

    public static final TypeDispatcher instance;

    static {
        TypeDispatcher dispatcher = new TypeDispatcher(18, false);
        dispatcher.target = PlatformSupport.isSupported() ? dispatcher.createState() : null;
        instance = dispatcher;
    }
}
