/*
 * A shared, stateless Compose lambda that draws one key/value row for the style's color
 * impression. The row shows the localized title with a placeholder value.
 */
package app.brewing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.devices.ui.InstrumentScreensKt;
import app.feeddetail.ViewUtils;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.UnitEnum;
import java.lang.Number;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorImpressionTitleLambda implements Function2 {
   public static final ColorImpressionTitleLambda INSTANCE = new ColorImpressionTitleLambda();

   // Skips the group when nothing changed and the composer is skipping.
   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      int changedFlags = ((Number)p2).intValue();
      // The test passes only when bit 1 of the flags is set and bit 0 is clear. For example, 2
      // passes and 3 does not. Skipping also needs the composer to report it is skipping;
      // otherwise the row is emitted again.
      if ((changedFlags & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // The value slot always gets UnitEnum.NO_VALID_VALUE_PLACEHOLDER, so the row never shows
      // real data. The title is resolved through the composer, so it follows the current
      // resources.
      InstrumentScreensKt.keyValueRow(ViewUtils.getString(composer, R.string.style_color_impression_title), UnitEnum.NO_VALID_VALUE_PLACEHOLDER, composer, 48);
      return Unit.INSTANCE;
   }
}
