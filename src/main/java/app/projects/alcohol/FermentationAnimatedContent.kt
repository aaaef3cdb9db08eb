/*
 * Composable lambda that shows the fermentation formula selector when the boolean argument is true
 * and a loading indicator otherwise. The selector gets the empty modifier padded by
 * contentPadding, the current value of fermentationTypes, and the two callbacks passed at
 * construction. Each branch runs in its own replace group with a distinct key, so the composer
 * keeps the two layouts' slots apart.
 */
package app.projects.alcohol

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.ComposerImpl
import app.ui.components2.LoadingIndicator
import com.jalrezo.masterapp.enums.FermentationEnum
import modifiers.EmptyModifier
import spacing.ContentPadding

public class FermentationAnimatedContent(
    @JvmField public val contentPadding: ContentPadding,
    @JvmField public val fermentationTypes: b0_2<*>,
    @JvmField public val selectedFermentation: Function1<Any?, Any?>,
    @JvmField public val items: Function0<Unit>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, visible: Any?, composer: Any?, changed: Any?): Any? {
        if (visible as Boolean) {
            val composerImpl: ComposerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(922750588)
            val modifier = a_2.g(EmptyModifier, this.contentPadding)
            // A null state value falls back to FermentationEnum.none, so the selector is never
            // given a null selection.
            val value: FermentationEnum? = this.fermentationTypes.value as FermentationEnum?
            FermentationFormulaSelector(modifier, null, null, value ?: FermentationEnum.none, this.selectedFermentation, this.items, composerImpl, 0, 6)
            composerImpl.endReplaceGroup()
        } else {
            val composerImpl: ComposerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(923118031)
            LoadingIndicator(c_2.c, 0.0F, false, composerImpl, 6, 6)
            composerImpl.endReplaceGroup()
        }
        return Unit
    }
}
