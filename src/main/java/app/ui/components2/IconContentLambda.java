/*
 * Restart block shared by DropUpArrowIcon.DropUpArrow (kind 0) and WortInfoIcon.WortInfoIcon (any
 * other kind). Each of those composables builds one at the end of its restart group, and invoke
 * calls it again with the saved size and the saved changed flags plus the force bit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconContentLambda implements kotlin.jvm.functions.Function2
{
	public final int kind;
    public final float size;
    
    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
            Composer $composer = (Composer) p0;
            ((Integer) p1).intValue();
            
            switch(kind) {
               case 0: {  
                   int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    DropUpArrowIcon.DropUpArrow(size, $composer, $changed);
                    return kotlin.Unit.INSTANCE;
               }
               default: 
               { 
                    int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    WortInfoIcon.WortInfoIcon(size, $composer, $changed);
                    return kotlin.Unit.INSTANCE;
               }
           }
        }

    
	/**
	 * Parameters come in size, flags, kind order, which is how both icon composables call it.
	 */
	public IconContentLambda(float size, int flags, int kind) {
		this.kind = kind;
		this.size = size;
		this.flags = flags;
	}
}
