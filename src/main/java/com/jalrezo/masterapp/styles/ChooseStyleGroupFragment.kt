/*
 * Renders a Compose screen for choosing a style group and a style, driving the Composer by hand.
 * ComposeView hosts a scaffold whose content lambda calls back into this fragment. renderStyleList
 * lays out one renderStyleCard per Style in a row. renderCustomStyleSection lists a custom-style
 * entry ahead of the given group names. Each render method opens a restart group, skips its body
 * when its inputs are marked unchanged, and on exit registers a lambda that reruns it with the
 * same arguments. Two lazily created view models back the screen, and onCreate subscribes to the
 * recipe view model's live event.
 */
package com.jalrezo.masterapp.styles

import actions.Action
import actions.DrawAction
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.mvi.BaseViewModel
import app.measure.LazyOwnerSupplier
import callbacks.StyleClickCallback
import app.measure.SwitchCallback
import cards.BackgroundDrawLambda
import cards.StyleCardRestartLambda
import clicks.ClickModifiers
import clipping.ClipModifiers
import com.jalrezo.masterapp.R
import androidx.lifecycle.ViewModelLazy
import com.jalrezo.masterapp.data.model.local.Style
import app.ui.compose.ProviderLambda
import common.ScreenScaffold
import app.ui.compose.ViewModelFactoryLambda
import composition.ComposableLambdas
import dimens.Corners
import app.ui.components2.AppText
import app.ui.components2.FormComponents
import groups.GroupEnds
import icons.StyleIcons
import images.ImageComposable
import insets.InsetModifiers
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import lists.Lists
import node.NodeSetters
import app.settings.ObserverAdapter
import app.recipe.edit.RecipeViewModel
import shapes.Shapes
import stylesupport.BaseFragmentX
import app.styles.navigation.ChooseStyleGroupLambda
import app.styles.navigation.ChooseStyleGroupViewModelProvider
import stylesupport.CustomStyleClickLambda
import app.styles.navigation.ScreenContentLambda
import app.styles.navigation.StyleRoomHolder
import typography.TextOptions
import ui.Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.ComposedModifierKt

class ChooseStyleGroupFragment : BaseFragmentX<StyleRoomHolder>() {

    /**
     * The store and extras producers share this one lazy owner, which is created once, on first
     * access. With LazyThreadSafetyMode.NONE it is not synchronized, so it must be touched from a
     * single thread.
     */
    val viewModelDelegate = run {
        val lazyOwner = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(ChooseStyleGroupViewModelProvider(this, 3), 15))
        // ViewModelLazy takes the class, then the store, factory and extras producers. The view
        // model is built only when value is first read.
        ViewModelLazy(
            StyleRoomHolder::class,
            LazyOwnerSupplier(lazyOwner, 18),
            ViewModelFactoryLambda(13, this, lazyOwner),
            LazyOwnerSupplier(lazyOwner, 19)
        )
    }

    var isFirstLoad: Boolean = true

    /**
     * Built on the first read of value, which happens in onCreate. The three providers supply the
     * store, factory and extras, in that order.
     */
    val stylesViewModelDelegate =
        ViewModelLazy(
            RecipeViewModel::class,
            ChooseStyleGroupViewModelProvider(this, 0),
            ChooseStyleGroupViewModelProvider(this, 2),
            ChooseStyleGroupViewModelProvider(this, 1)
        )

    /**
     * Wraps the whole scaffold call in one replace group, so its slot contents are replaced as a
     * unit. The body is a ScreenContentLambda bound to this fragment.
     */
    override fun ComposeView(composer: Composer, i: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(2026663255)

        ScreenScaffold.show(
            null, null, null,
            ComposableLambdas.remember(
                169963011,
                ScreenContentLambda(
                    this,
                    1
                ),
                composerImpl
            ), composerImpl, 3072, 7
        )
        composerImpl.endReplaceGroup()
    }

    /**
     * Reading value creates the StyleRoomHolder on the first call and returns the cached instance
     * after that.
     */
    override fun getViewModel(): BaseViewModel {
        return this.viewModelDelegate.value as StyleRoomHolder
    }

    /**
     * Emits one clickable column card for a style: an icon image over a painted background, a
     * spacer, then the style name.
     */
    fun renderStyleCard(style: Style, composer: Composer, i: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-2083095264)
        // Bits 1-2 of i describe style and bits 4-6 describe this. When the caller leaves them at
        // zero, they are filled in from changedInstance: 4 means changed and 2 unchanged for
        // style, and 32 and 16 likewise for this.
        val i2: Int = if ((i and 6) == 0) (if (composerImpl.changedInstance(style)) 4 else 2) or i else i
        // The mask 19 keeps the values 16, 2 and 1, and only the result 18 (both arguments
        // unchanged) lets a skipping composer skip the body. Example: i = 0 with neither instance
        // changed gives 2, then 2 or 16 = 18, and 18 and 19 = 18, so the card is skipped.
        if (((if ((i and 48) == 0) i2 or (if (composerImpl.changedInstance(this)) 32 else 16) else i2) and 19) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion.INSTANCE
            val sized = androidx.compose.foundation.layout.c_2.m(companion, 120f, Float.NaN)
            val spacing = 8f
            val padded = androidx.compose.foundation.layout.a_2.j(sized, spacing, 0.0f, 2)
            composerImpl.startReplaceGroup(1095383317)
            // The click callback is rebuilt only when the fragment or the style instance changes,
            // or when the slot still holds Empty on first composition. Otherwise the stored
            // instance is reused, so the click modifier gets the same action object.
            val changed: Boolean = composerImpl.changedInstance(this) or composerImpl.changedInstance(style)
            var remembered: Any? = composerImpl.rememberedValue()
            val empty = Composer.Companion.Empty
            if (changed || remembered === empty) {
                remembered = StyleClickCallback(
                    3,
                    this,
                    style
                )
                composerImpl.updateRememberedValue(remembered)
            }
            val onClick = remembered as Action
            composerImpl.endReplaceGroup()
            val clickable = ClickModifiers.onClick(padded, onClick)
            val columnPolicy = ColumnPolicies.column(Arrangements.cardArrangement, Alignments.cardAlignment, composerImpl, 48)
            val hash: Int = composerImpl.Q
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materialize(clickable, composerImpl)
            val factory = NodeSetters.nodeFactory
            // On recomposition the existing layout node is reused; nodeFactory creates a new one
            // only while inserting. The setters that follow push the measure policy, composition
            // locals, hash and modifier onto that node.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.d_2.T(composerImpl, columnPolicy, NodeSetters.policySetter)
            androidx.compose.runtime.d_2.T(composerImpl, locals, NodeSetters.localsSetter)
            val hashSetter = NodeSetters.hashSetter
            // The composite hash is written only on insertion, or when it differs from the value
            // remembered in the slot.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                com.google.android.gms.internal.mlkit_vision_barcode.b_2.q(hash, composerImpl, hash, hashSetter)
            }
            androidx.compose.runtime.d_2.T(composerImpl, materialized, NodeSetters.modifierSetter)
            val color: Long = kotlin.collections.A_2.c(
                composerImpl,
                R.color.backgroundZenvoNixImage
            )
            val styleIcon = style.styleIcon
            val context = requireContext()
            val imageBitmap = StyleIcons.painter(
                styleIcon,
                context,
                composerImpl
            )
            val imageSize = androidx.compose.foundation.layout.c_2.l(companion, 96f)
            // The background draw lambda depends only on the color. It is cached and recreated
            // only when changed(color) reports a new value.
            composerImpl.startReplaceGroup(-1883729)
            val e: Boolean = composerImpl.changed(color)
            var rememberedDraw: Any? = composerImpl.rememberedValue()
            if (e || rememberedDraw === empty) {
                rememberedDraw = BackgroundDrawLambda(1, color)
                composerImpl.updateRememberedValue(rememberedDraw)
            }
            val drawBackground = rememberedDraw as DrawAction
            composerImpl.endReplaceGroup()
            ImageComposable.image(
                imageBitmap,
                "",
                androidx.compose.foundation.layout.a_2.h(androidx.compose.ui.draw.a_2.a(imageSize, drawBackground), 10f),
                null,
                composerImpl,
                48,
                120
            )
            // The spacer reuses the same 8f spacing value that is passed to the padding helper
            // above.
            Spacers.space(androidx.compose.foundation.layout.c_2.l(companion, spacing), composerImpl)
            AppText.text(
                style.name,
                null,
                null,
                TextOptions(
                    null,
                    null,
                    null,
                    3,
                    null,
                    null,
                    55
                ),
                3,
                0,
                composerImpl,
                24576,
                38
            )
            // Closes the column node opened by startReusableNode.
            composerImpl.endNode()
        }
        // When endRestartGroup returns a scope, it is given a lambda that reruns this method with
        // the same style and flags.
        composerImpl.endRestartGroup()?.updateScope(StyleCardRestartLambda(this, style, i, 4))
    }

    /**
     * Lays out every style as a card inside one row node. The row's modifier is built from the
     * system-bar window insets.
     */
    fun renderStyleList(list: List<Style>, composer: Composer, i: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-977394427)
        // Uses the same flag scheme as renderStyleCard, with list in bits 1-2 and this in bits
        // 4-6.
        var i2: Int = if ((i and 6) == 0) (if (composerImpl.changedInstance(list)) 4 else 2) or i else i
        if ((i and 48) == 0) {
            i2 = i2 or (if (composerImpl.changedInstance(this)) 32 else 16)
        }
        if ((i2 and 19) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val a = androidx.compose.foundation.layout.a_2.j(
                InsetModifiers.windowPadding(
                    Modifier.Companion.INSTANCE,
                    InsetModifiers.systemBars(composerImpl)
                ),
                16f,
                0.0f,
                2
            )
            val rowMeasurePolicy =
                RowPolicies.rowMeasurePolicy(
                    Arrangements.rowArrangement,
                    Alignments.rowAlignment,
                    composerImpl,
                    0
                )
            val i3: Int = composerImpl.Q
            val m = composerImpl.currentCompositionLocalMap
            val d = ComposedModifierKt.materialize(
                a,
                composerImpl
            )
            val factory = NodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.d_2.T(
                composerImpl,
                rowMeasurePolicy,
                NodeSetters.policySetter
            )
            androidx.compose.runtime.d_2.T(
                composerImpl,
                m,
                NodeSetters.localsSetter
            )
            val hashSetter = NodeSetters.hashSetter
            if (composerImpl.inserting || composerImpl.rememberedValue() != i3) {
                com.google.android.gms.internal.mlkit_vision_barcode.b_2.q(
                    i3,
                    composerImpl,
                    i3,
                    hashSetter
                )
            }
            androidx.compose.runtime.d_2.T(
                composerImpl,
                d,
                NodeSetters.modifierSetter
            )
            composerImpl.startReplaceGroup(428369644)
            // The cards carry no key, so each keeps its slot by its position in the list. Passing
            // i2 and 112 forwards only the bits for this. Example: i2 = 18 gives 18 and 112 = 16,
            // so each card knows this is unchanged but must still test its own style with
            // changedInstance.
            for (style in list) {
                renderStyleCard(
                    style,
                    composerImpl,
                    i2 and 112
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
        // Registers a rerun of this method with the same list and flags.
        composerImpl.endRestartGroup()?.updateScope(ChooseStyleGroupLambda(this, list, i, 0))
    }

    /**
     * Shows a rounded card of menu rows, separated by dividers: the custom-style entry first, then
     * each group name.
     */
    fun renderCustomStyleSection(list: List<String>, composer: Composer, i: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1635545392)
        val i2: Int = if ((i and 6) == 0) (if (composerImpl.changedInstance(list)) 4 else 2) or i else i
        if (((if ((i and 48) == 0) i2 or (if (composerImpl.changedInstance(this)) 32 else 16) else i2) and 19) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val string: String =
                getString(R.string.custom_style)
            // The custom style entry always comes first, followed by the given groups
            val list3: List<String> = Lists.of(string) + list
            // The check is on list, not list3. An empty list therefore emits nothing, even though
            // list3 still holds the custom entry.
            if (!list.isEmpty()) {
                val padding = androidx.compose.foundation.layout.a_2.h(Modifier.Companion.INSTANCE, 16f)
                composerImpl.startReplaceGroup(-2146815527)
                val cornerRadius = Corners.radius
                val horizontal = Alignments.sectionAlignment
                val vertical = Arrangements.sectionArrangement
                // Builds the card modifier from the 16f padding. It is clipped to a rounded shape
                // of Corners.radius and combined with the backgroundCustomCardView color.
                val background = androidx.compose.foundation.a_2.c(
                    ClipModifiers.clip(
                        androidx.compose.foundation.layout.c_2.s(
                            androidx.compose.foundation.layout.c_2.a.then(padding),
                            null,
                            3
                        ),
                        Shapes.RoundedCornerShape_0680j_4(cornerRadius)
                    ),
                    kotlin.collections.A_2.c(composerImpl, R.color.backgroundCustomCardView)
                )
                val d = ColumnPolicies.column(
                    vertical,
                    horizontal,
                    composerImpl,
                    54
                )
                val i3: Int = composerImpl.Q
                val m = composerImpl.currentCompositionLocalMap
                val d2 = ComposedModifierKt.materialize(
                    background,
                    composerImpl
                )
                val factory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.d_2.T(
                    composerImpl,
                    d,
                    NodeSetters.policySetter
                )
                androidx.compose.runtime.d_2.T(
                    composerImpl,
                    m,
                    NodeSetters.localsSetter
                )
                val hashSetter = NodeSetters.hashSetter
                if (composerImpl.inserting || composerImpl.rememberedValue() != i3) {
                    com.google.android.gms.internal.mlkit_vision_barcode.b_2.q(
                        i3,
                        composerImpl,
                        i3,
                        hashSetter
                    )
                }
                androidx.compose.runtime.d_2.T(
                    composerImpl,
                    d2,
                    NodeSetters.modifierSetter
                )
                composerImpl.startReplaceGroup(-244495926)
                // Example: list = ["A", "B"] makes list3 = [custom, "A", "B"] with lastIndex 2.
                // Rows 0 and 1 get a divider and row 2 does not.
                for ((index, next) in list3.withIndex()) {
                    composerImpl.startReplaceGroup(1065410627)
                    // Each row's click lambda is keyed on its own text, the custom-style string
                    // and the fragment. A row whose text is unchanged keeps its cached action.
                    val changed: Boolean = composerImpl.changed(next) or composerImpl.changed(string) or composerImpl.changedInstance(this)
                    var remembered: Any? = composerImpl.rememberedValue()
                    if (changed || remembered === Composer.Companion.Empty) {
                        remembered = CustomStyleClickLambda(
                            0,
                            next,
                            string,
                            this
                        )
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    composerImpl.endReplaceGroup()
                    FormComponents.menuRow(
                        next,
                        null,
                        onClick,
                        composerImpl,
                        0,
                        2
                    )
                    composerImpl.startReplaceGroup(-244478212)
                    // No divider after the last entry
                    if (index != list3.lastIndex) {
                        FormComponents.divider(composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                }
                GroupEnds.endAll(
                    composerImpl,
                    false,
                    true,
                    false
                )
            }
        }
        // Reruns with the original list, not list3, so the custom entry is prepended again on
        // every restart.
        composerImpl.endRestartGroup()?.updateScope(ChooseStyleGroupLambda(this, list, i, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(
            savedInstanceState
        )
        // super.onCreate runs first. The observer is bound to the fragment's lifecycle, so coming
        // back to this page delivers only a style posted while it was away.
        val recipeLiveEvent = (this.stylesViewModelDelegate.value as RecipeViewModel).recipeLiveEvent
        // With the fragment as lifecycle owner, the observer is removed when the fragment is
        // destroyed. Reading value here creates the RecipeViewModel if it does not exist yet.
        recipeLiveEvent.observe(
            this,
            ObserverAdapter(1, SwitchCallback(this, 3))
        )
    }
}
