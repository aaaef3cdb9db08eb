package app.theme;

import s0.f_2;
import s0.g_2;

import tokens.DelayedTask;

public abstract class CornerShapes {
    public static final f_2 roundedCornerShape;
    static {
        float radius = DelayedTask.radius;
        // Built once at class load; every caller shares this one shape.
        roundedCornerShape = g_2.RoundedCornerShape_0680j_4(DelayedTask.radius);
    }
}
