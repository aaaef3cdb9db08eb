/*
 * Two stateless composable bodies, exposed as the singletons zero and one, that each draw
 * DateRangeKt.ForwardArrowIcon: zero with a Modifier rotated by 180 degrees, one with a null
 * modifier. Unlike the restart blocks, invoke treats its second argument as the changed flags and
 * skips the body when they allow it.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PreviewLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;

        public static final PreviewLambda zero;

   public static final PreviewLambda one;

        
        static {     zero = new PreviewLambda(0);   one = new PreviewLambda(1);
        }
       @Override
       public final Object invoke(Object p0, Object p1) {
            switch (kind) {
            case 0 :
                Composer $composer = (Composer) p0;
                ComposerImpl composerImpl;
                // Skips only when the force bit is clear and bit 1 is set, meaning nothing
                // changed, and the composer is currently skipping.
                if ((((Number)p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    DateRangeKt.ForwardArrowIcon(6, 0, androidx.compose.ui.draw.RotateKt.rotate(androidx.compose.ui.Modifier.Companion, 180.0F), $composer);
                }

                return kotlin.Unit.INSTANCE;
            default :
                        Composer $composer1 = (Composer) p0;
                        ComposerImpl composerImpl1;
                        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl1 = (ComposerImpl) $composer1).getSkipping()) {
                            composerImpl1.skipToGroupEnd();
                        } else {
                        DateRangeKt.ForwardArrowIcon(0, 1, null, $composer1);
                    } 
                    return kotlin.Unit.INSTANCE;
            }
        }

        
        
		public PreviewLambda(int kind) {
	        this.kind = kind;
		}
        
    }
