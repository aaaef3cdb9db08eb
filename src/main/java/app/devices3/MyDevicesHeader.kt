/*
 * Emits the list section header labelled by the my_devices string and ignores the item scope. The
 * header call is skipped only when the changed bits under mask 0x11 equal 16 and the composer can
 * skip.
 */
package app.devices3

import androidx.compose.runtime.Composer
import com.jalrezo.masterapp.R
import components.sectionHeader
import kotlin.jvm.functions.Function3
import lazylist.ItemScope

public object MyDevicesHeader : Function3<ItemScope, Composer, Int, Unit> {
    public override operator fun invoke(
        scope: ItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            sectionHeader(R.string.my_devices, composer, 0)
        }
    }
}
