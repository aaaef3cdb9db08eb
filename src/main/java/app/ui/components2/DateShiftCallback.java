/*
 * Calls the stored callback with TiltColorMapper.addDays applied to the stored date, using -7 when
 * kind is 0 and 7 for any other kind, then returns Unit. Date and kind are fixed at construction,
 * so each instance always passes the same offset.
 */
package app.ui.components2;

import java.util.Date;

import util.TiltColorMapper;

public final class DateShiftCallback implements kotlin.jvm.functions.Function0 {
        public final int kind;

    public final kotlin.jvm.functions.Function1 callback;
    public final Date date;
    
	@Override
    public final Object invoke() {
        switch (kind) {
		case 0: {
            callback.invoke(TiltColorMapper.addDays(date, -7));
            
            return kotlin.Unit.INSTANCE;
        } default: {
            callback.invoke(TiltColorMapper.addDays(date, 7));
            
            return kotlin.Unit.INSTANCE;
        }
        }
		}


	public DateShiftCallback(kotlin.jvm.functions.Function1 callback, Date date, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.date = date;
	}

	
}
