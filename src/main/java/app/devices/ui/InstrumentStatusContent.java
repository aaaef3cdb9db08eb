/*
 * Composable content that shows one key and value row. The key is the status title string, and the
 * value is the title of the instrument's current connection state. The connection state is read
 * from the captured entity on each composition, so the row shows whatever state the entity holds
 * at that moment.
 */
package app.devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.data.model.InstrumentEntity;
import app.feeddetail.ViewUtils;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InstrumentStatusContent implements Function2 {
    public final InstrumentEntity $state;

    public InstrumentStatusContent(InstrumentEntity entity) {
        this.$state = entity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the flags' low two bits are 2 and the composer is skipping, the previously drawn
        // row is kept and neither string is looked up.
        if ((((Number) p1).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String string = ViewUtils.getString(composer, R.string.instrument_status_title);
        // The connection state's title is a string resource id, resolved through the composer like
        // the key string above.
        String string2 = ViewUtils.getString(composer, this.$state.getConnectionState().getTitle());
        InstrumentScreensKt.keyValueRow(string, string2, composer, 0);
        return Unit.INSTANCE;
    }
}
