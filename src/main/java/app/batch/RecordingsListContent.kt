package app.batch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.projects.recordings.composables.RecordingComposables
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import app.actions.FragmentAction
import app.sorting.RecordingComparator
import app.ui.components2.DividerComposables
import app.ui.components2.AppText
import app.ui.components2.FormComponents
import app.feeddetail.ViewUtils
import app.data.model.ProjectWithData
import kotlin.jvm.functions.Function2

/**
 * Column showing at most three recordings, each followed by a divider, and then a "show all" row.
 */
class RecordingsListContent(
    private val recordingsState: MutableState<List<ProjectDataWithProject>?>,
    private val fragment: BatchDetailFragment,
    private val projectState: ProjectWithData,
    private val tiltColorState: MutableState<TiltColor?>
) : Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, flags: Int) {
        val p = composer!!
        // When the caller reports no change and the composer is skipping, the whole body is
        // skipped and the previous output is kept.
        if ((flags and 3) == 2 && p.skipping) {
            p.skipToGroupEnd()
            return
        }
        val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(0.dp), Alignment.Start, p, 6)
        // Emit the column node that holds the recordings and the "show all" row
        val columnKeyHash = p.currentCompositeKeyHash
        val columnLocals = p.currentCompositionLocalMap
        val columnModifier = p.materializeModifier(Modifier)
        p.startReusableNode()
        if (p.inserting) {
            p.createNode(ComposeUiNode.Constructor)
        } else {
            p.useNode()
        }
        Updater<ComposeUiNode>(p).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(p).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(p).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(p).set(columnModifier, ComposeUiNode.SetModifier)
        DividerComposables.Divider(0, 1, null, p)

        val list = recordingsState.value
        p.startReplaceGroup(1936847648)
        if (list != null) {
            p.startReplaceGroup(1936850505)
            // Sorted with the comparator, then cut to three: five recordings give three rows, two
            // give two, and an empty list gives only the leading divider and the row.
            val latest = list.sortedWith(RecordingComparator(4)).take(3)
            for (item in latest) {
                p.startReplaceGroup(1191038825)
                // The click lambda is rebuilt only when the fragment or item instance changes.
                // Otherwise the remembered one is reused, so the clickable modifier stays equal
                // across recompositions.
                val changed = p.changedInstance(fragment) or p.changedInstance(item)
                var onClick = p.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = FragmentAction(13, fragment, item)
                    p.updateRememberedValue(onClick)
                }
                p.endReplaceGroup()
                val itemModifier = Modifier.clickable(onClick = onClick as () -> Unit)
                // This checks the full list, not only the three shown rows, and it is recomputed
                // for every row. A device type that fromType cannot resolve does not count as
                // non-AP.
                val hasNonApDevice = recordingsState.value?.any {
                    DeviceType.fromType(it.project.deviceType)?.isApDevice() == false
                } == true
                val tiltColor = tiltColorState.value
                RecordingComposables.RecordingView(
                    itemModifier,
                    item,
                    projectState,
                    fragment.viewModel.fermentationRepository,
                    fragment.viewModel.unitSettings,
                    fragment.viewModel.preferences,
                    false,
                    null,
                    hasNonApDevice,
                    tiltColor,
                    false,
                    p,
                    0,
                    0,
                    1216
                )
                DividerComposables.Divider(0, 1, null, p)
            }
            p.endReplaceGroup()
        }
        p.endReplaceGroup()

        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(50.dp)
        p.startReplaceGroup(1936888382)
        val fragmentChanged = p.changedInstance(fragment)
        var onShowAll = p.rememberedValue()
        if (fragmentChanged || onShowAll === Composer.Empty) {
            // Same remember rule for the show-all click, keyed only on the fragment.
            onShowAll = BatchDetailAction(fragment, 3)
            p.updateRememberedValue(onShowAll)
        }
        p.endReplaceGroup()
        val clickableRow = rowModifier.clickable(onClick = onShowAll as () -> Unit)
        val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, p, 54)
        // Emit the "show all" row node
        val rowKeyHash = p.currentCompositeKeyHash
        val rowLocals = p.currentCompositionLocalMap
        val rowMaterialized = p.materializeModifier(clickableRow)
        p.startReusableNode()
        if (p.inserting) {
            p.createNode(ComposeUiNode.Constructor)
        } else {
            p.useNode()
        }
        Updater<ComposeUiNode>(p).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(p).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(p).set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(p).set(rowMaterialized, ComposeUiNode.SetModifier)
        AppText.Body(ViewUtils.resolveString(p, R.string.project_detail_show_all), null, null, null, 0, 0, p, 0, 62)
        FormComponents.ForwardArrowIcon(0, 1, null, p)
        // The first endNode closes the row and the second closes the enclosing column; the order
        // must match how they were started.
        p.endNode()
        p.endNode()
    }
}
