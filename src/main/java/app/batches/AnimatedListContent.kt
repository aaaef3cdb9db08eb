/*
 * Renders the project list area in one of three states: a loading indicator while the items are
 * null, an empty-state prompt with an add action when the list is empty, and the batch list
 * otherwise. The invoke operator is meant to run inside an AnimatedContent block, which passes its
 * scope and the current items. The callbacks and dataHolder given at construction are forwarded
 * unchanged to the child composables.
 */
package app.batches

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.addbatch.BarcodeViewModel
import app.data.model.ProjectWithData
import app.ui.components2.EmptyState
import app.ui.components2.LoadingIndicator
import com.jalrezo.masterapp.R

class AnimatedListContent(
    val onAddClicked: () -> Unit,
    val dataHolder: BarcodeViewModel,
    val onItemClick: (ProjectWithData) -> Unit,
) {
    @Composable
    operator fun invoke(state: AnimatedContentScope, items: List<ProjectWithData>?) {
        when {
            // Null is tested first so that the later branches can treat items as non-null through
            // a smart cast.
            items == null -> {
                LoadingIndicator()
            }
            items.isEmpty() -> {
                // The title and description are generic templates filled with the plural and
                // singular project labels. The third positional argument is passed as null.
                EmptyState(
                    title =
                        stringResource(
                            R.string.no_x_here,
                            stringResource(R.string.project_plural_inline),
                        ),
                    description =
                        stringResource(
                            R.string.create_your_first_x,
                            stringResource(R.string.project_singular_inline),
                        ),
                    null,
                    onAddClicked = { onAddClicked() },
                )
            }
            else -> {
                // Row clicks go straight to onItemClick, and dataHolder is passed on to BatchList.
                BatchList(
                    metas = items,
                    dataHolder = dataHolder,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}
