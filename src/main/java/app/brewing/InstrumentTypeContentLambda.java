/*
 * A Compose item lambda that renders an instrument card for each index it is invoked with. The
 * instrument type is fixed at construction. A variant number is also stored and selects a switch
 * branch, but the branches differ only in control flow. The skip logic matches the learn-more
 * lambda: the index change state is resolved, then the group is either skipped or the card is
 * drawn.
 */
package app.brewing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.instrument.InstrumentCardsKt;
import com.jalrezo.masterapp.enums.InstrumentType;
import java.lang.Number;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class InstrumentTypeContentLambda implements Function3 {
   /**
    * Branches 0, 1 and 2 are explicit. Any other value, including a negative one, falls to the
    * default branch, which behaves the same way.
    */
   public final int variant;
   public final InstrumentType instrumentType;

   public InstrumentTypeContentLambda(InstrumentType instrumentType, int variant) {
      this.variant = variant;
      this.instrumentType = instrumentType;
   }

   // Every variant renders the same instrument card; the group is skipped when
   // the index is unchanged and the composer is skipping.
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch(this.variant) {
      case 0:
         int index = ((Number)p1).intValue();
         Composer composer0 = (Composer)p2;
         int changedFlags = ((Number)p3).intValue();
         int dirty;
         ComposerImpl composerImpl;
         // This branch leaves its block through a labeled break and returns inside the case. The
         // other branches break out of the switch and return at the end, with the same Unit
         // result.
         render: {
            dirty = changedFlags;
            // With no change state supplied in bits 1 and 2, the composer decides. For example,
            // flags 0 with an unchanged index become 0|2 = 2.
            if ((changedFlags & 6) == 0) {
               if (((ComposerImpl)composer0).changed(index)) {
                  dirty = 4;
               } else {
                  dirty = 2;
               }

               dirty |= changedFlags;
            }

            // A result of 18 requires bits 1 and 4 set and bit 0 clear. For example, 2 from an
            // unchanged index with no bit 4 gives 2&19 = 2, so the card still renders even though
            // the index is unchanged.
            if ((dirty & 19) == 18) {
               composerImpl = (ComposerImpl)composer0;
               if (composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  break render;
               }
            }

            // Only bits 1 to 3 (mask 14) are forwarded, carrying the index's change state into
            // instrumentCard.
            InstrumentCardsKt.instrumentCard(index, this.instrumentType, composer0, dirty & 14);
         }

         return Unit.INSTANCE;
      case 1:
         index = ((Number)p1).intValue();
         Composer composer1 = (Composer)p2;
         changedFlags = ((Number)p3).intValue();
         dirty = changedFlags;
         // The same resolution as in branch 0: 4 marks the index as changed, 2 as unchanged, and
         // the result is OR'd with the incoming flags.
         if ((changedFlags & 6) == 0) {
            if (((ComposerImpl)composer1).changed(index)) {
               dirty = 4;
            } else {
               dirty = 2;
            }

            dirty = changedFlags | dirty;
         }

         if ((dirty & 19) == 18) {
            composerImpl = (ComposerImpl)composer1;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               // This break leaves the switch without drawing the card, and the method then
               // returns Unit.
               break;
            }
         }

         InstrumentCardsKt.instrumentCard(index, this.instrumentType, composer1, dirty & 14);
         break;
      case 2:
         index = ((Number)p1).intValue();
         Composer composer2 = (Composer)p2;
         changedFlags = ((Number)p3).intValue();
         dirty = changedFlags;
         if ((changedFlags & 6) == 0) {
            if (((ComposerImpl)composer2).changed(index)) {
               dirty = 4;
            } else {
               dirty = 2;
            }

            dirty = changedFlags | dirty;
         }

         if ((dirty & 19) == 18) {
            composerImpl = (ComposerImpl)composer2;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               break;
            }
         }

         InstrumentCardsKt.instrumentCard(index, this.instrumentType, composer2, dirty & 14);
         break;
      default:
         index = ((Number)p1).intValue();
         Composer composer3 = (Composer)p2;
         changedFlags = ((Number)p3).intValue();
         dirty = changedFlags;
         // The default branch repeats the change and skip logic, so an unexpected variant still
         // renders a card rather than failing.
         if ((changedFlags & 6) == 0) {
            if (((ComposerImpl)composer3).changed(index)) {
               dirty = 4;
            } else {
               dirty = 2;
            }

            dirty = changedFlags | dirty;
         }

         if ((dirty & 19) == 18) {
            composerImpl = (ComposerImpl)composer3;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               break;
            }
         }

         InstrumentCardsKt.instrumentCard(index, this.instrumentType, composer3, dirty & 14);
      }

      return Unit.INSTANCE;
   }
}
