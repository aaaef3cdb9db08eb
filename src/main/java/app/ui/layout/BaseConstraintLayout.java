/*
 * Abstract ConstraintLayout base that also implements BatteryWarningContinuation, exposes a
 * constant flag of 0, and forwards its context and attributes to the superclass constructor.
 */
package app.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.battery.BatteryWarningContinuation;

public abstract class BaseConstraintLayout extends ConstraintLayout implements BatteryWarningContinuation {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
