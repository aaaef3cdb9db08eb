/*
 * Restart block for NotesInputKt.NotesInputScreen (kind 0) and NotesInputKt.NotesInputCard (any
 * other kind); each branch passes the stored i0_2 value with the stored flags plus the force bit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PainterLambda implements kotlin.jvm.functions.Function2 {

public final int kind;
        public final androidx.compose.runtime.i0_2 painter;
        public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
    	switch(this.kind) {
    	case 0: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        NotesInputKt.NotesInputScreen(painter, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    	}
    	
    	default: 
    		 Composer $composer = (Composer) p0;
    	        ((Integer) p1).intValue();
    	        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    	        NotesInputKt.NotesInputCard(painter, $composer, $changed);
    	        return kotlin.Unit.INSTANCE;
    	}
    }
    
	/**
	 * Constructor order is value, flags, kind; kind is not range-checked, so 1 or any other
	 * nonzero value selects NotesInputCard.
	 */
	public PainterLambda(androidx.compose.runtime.i0_2 painter, int flags, int kind) {
		this.kind = kind;
		this.painter = painter;
		this.flags = flags;
	}
    
}
