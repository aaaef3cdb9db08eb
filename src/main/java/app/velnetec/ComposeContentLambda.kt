/*
 * Renders one of five composable contents, chosen by kind, when Compose passes in a scope, a
 * composer and change flags; the scope is never read. Every branch first skips the whole group
 * when, of bits 0x11, only 0x10 is set and the composer is skipping. Kind 0 emits two layout
 * nodes, a styled card and an actions block, filled from a VelneTecFragment. The other kinds hand
 * the composer to the target, and the target's type must match the kind or the cast throws.
 */
package app.velnetec

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.data.model.InstrumentEntity
import app.flow.FlowUtils
import app.ui.components.Separators
import app.ui.theme.Dimensions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.subscription.VelneTecFragment
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

/** Composable contents of list items, a button and a date picker dialog, selected by [kind]. */
class ComposeContentLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Always returns Unit. composerArg must be a Composer and changedArg a Number, otherwise the
     * casts in each branch throw ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Masking with 0x11 keeps bits 0x10 and 0x01. For example, 16 and 0x11 is 16, so
                // the check passes, while 17 and 0x11 is 17, so it does not. The branch returns
                // early only when skipping is also true.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Kind 0 needs the concrete ComposerImpl for its node and group calls, so a
                // Composer of any other class makes this cast throw.
                val composerImpl = composer as ComposerImpl
                // This replace group closes with endReplaceGroup right after the card node ends,
                // so it wraps only the card; the actions node is emitted outside it.
                composerImpl.startReplaceGroup(-2146815527)
                val modifier = androidx.compose.ui.Modifier.Companion
                val cornerRadius = Dimensions.cornerRadius
                val alignment = Q0.b_2.i0
                val arrangement = m0.o_2.e
                // Combines the layout modifier with a RoundedCornerShape of
                // Dimensions.cornerRadius and the backgroundCustomCardView color resource, which
                // is read through the composer.
                val cardModifier = androidx.compose.foundation.a_2.c(
                    X7.a_2.g(
                        androidx.compose.foundation.layout.c_2.s(
                            androidx.compose.foundation.layout.c_2.a.then(modifier), null, 3
                        ),
                        androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                    ),
                    kotlin.collections.A_2.c(composerImpl, R.color.backgroundCustomCardView)
                )
                // Card column holding the three card sections
                val cardPolicy = m0.x.a(arrangement, alignment, composerImpl, 54)
                // The key hash and composition locals are read before the node starts, then
                // applied to it below along with the measure policy and the modifier.
                val cardKeyHash = composerImpl.Q
                val cardLocals = composerImpl.currentCompositionLocalMap
                val cardNodeModifier = Q0.a_2.d(cardModifier, composerImpl)
                val nodeFactory = p1.i_2.b
                // While inserting, on first composition, a new node is created from nodeFactory;
                // on recomposition the existing node is reused. Each startReusableNode here is
                // matched by one endNode.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setPolicy = p1.i_2.e
                androidx.compose.runtime.d_2.T(composerImpl, cardPolicy, setPolicy)
                val setLocals = p1.i_2.d
                androidx.compose.runtime.d_2.T(composerImpl, cardLocals, setLocals)
                val setKeyHash = p1.i_2.f
                // The key hash is written only on insertion or when the remembered value differs
                // from it, so an unchanged hash causes no write during recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                    com.google.android.gms.internal.mlkit_vision_barcode.b_2.q(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                }
                val setModifier = p1.i_2.c
                androidx.compose.runtime.d_2.T(composerImpl, cardNodeModifier, setModifier)
                // Kind 0 requires target to be a VelneTecFragment; any other target makes
                // this cast throw.
                val fragment = target as VelneTecFragment
                // Children are emitted in this order: header, separator, status, separator,
                // footer. Reordering these calls reorders the card's content.
                fragment.CardHeader(composerImpl, 0)
                Separators.Separator(composerImpl, 0)
                fragment.CardStatus(composerImpl, 0)
                Separators.Separator(composerImpl, 0)
                fragment.CardFooter(composerImpl, 0)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
                // Column of the action sections, spaced 10 apart
                val actionsPolicy = m0.x.a(m0.o_2.g(10), alignment, composerImpl, 6)
                val actionsKeyHash = composerImpl.Q
                val actionsLocals = composerImpl.currentCompositionLocalMap
                // The actions node gets the bare Modifier, so it has none of the card's rounded
                // shape or background color.
                val actionsNodeModifier = Q0.a_2.d(modifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.d_2.T(composerImpl, actionsPolicy, setPolicy)
                androidx.compose.runtime.d_2.T(composerImpl, actionsLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != actionsKeyHash) {
                    com.google.android.gms.internal.mlkit_vision_barcode.b_2.q(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.T(composerImpl, actionsNodeModifier, setModifier)
                fragment.ActionsHeader(composerImpl, 0)
                fragment.ActionsPrimary(composerImpl, 0)
                fragment.ActionsSecondary(composerImpl, 0)
                fragment.ActionsFooter(composerImpl, 0)
                composerImpl.endNode()
                return unit
            }

            // Kind 1 needs an InstrumentEntity target and calls its FlowUtils composable with
            // change flags 0.
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                (target as InstrumentEntity).FlowUtils(composer, 0)
                return unit
            }

            // Kind 2 forwards to another composable lambda held as the target, passing 0 as its
            // change flags.
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                (target as androidx.compose.runtime.internal.ComposableLambdaImpl).invoke(composer, 0)
                return unit
            }

            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Passes the target as the first argument, leaves every other parameter null or
                // false, and passes change flags 0.
                A0.L1_2.b(target as A0.M1, null, null, null, null, false, null, composer, 0)
                return unit
            }

            else -> {
                // Any kind other than 0 to 3 lands here, so the target must be a
                // ManageDevicesComposeFragment; its DevicesSection gets null as its first
                // argument.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                (target as ManageDevicesComposeFragment).DevicesSection(null, composer, 0)
                return unit
            }
        }
    }
}
