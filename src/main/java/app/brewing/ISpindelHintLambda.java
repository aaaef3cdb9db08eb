/*
 * A Compose item lambda that draws a learn-more section for an index. It is built once per
 * instrument type, and the type supplies the app description text. Each call first works out
 * whether the index changed, then either skips the group or renders it.
 */
package app.brewing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.instrument.InstrumentCardsKt;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.InstrumentType;
import java.lang.Number;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ISpindelHintLambda implements Function3 {
   public final InstrumentType instrumentType;

   public ISpindelHintLambda(InstrumentType instrumentType) {
      this.instrumentType = instrumentType;
   }

   // Skips the group when the index is unchanged and the composer is skipping.
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int index = ((Number)p1).intValue();
      Composer composer = (Composer)p2;
      int changedFlags = ((Number)p3).intValue();
      int dirty = changedFlags;
      // When bits 1 and 2 of the flags are both zero, the caller did not say whether the index
      // changed, so the composer is asked. A result of 4 means changed and 2 means unchanged, and
      // that result is OR'd into the caller's flags.
      if ((changedFlags & 6) == 0) {
         if (((ComposerImpl)composer).changed(index)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changedFlags | dirty;
      }

      // Mask 19 keeps bits 0, 1 and 4, and the group may skip only when the result is 18. For
      // example, flags 16 with an unchanged index give 16|2 = 18, which can skip. A changed index
      // gives 16|4 = 20, and 20&19 = 16, so the section renders.
      if ((dirty & 19) == 18) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // Masking with 14 passes on only bits 1 to 3, which hold the index's change state, so the
      // callee can make its own skip decision.
      InstrumentCardsKt.learnMoreSection(index, R.string.open_the_ispindel, this.instrumentType.getAppDescription(), composer, dirty & 14);
      return Unit.INSTANCE;
   }
}
