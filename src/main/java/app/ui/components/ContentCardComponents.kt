/*
 * Lays out a full-size Box that holds a vertically scrolling list, aligned to the top, and a
 * footer column anchored to the bottom. The caller's list builder runs inside the LazyColumn, and
 * the footer composable runs inside the bottom Column. The list takes nine tenths of the height
 * and the footer one tenth.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import com.jalrezo.masterapp.R

@Composable
fun ContentCard(
    content: LazyListScope.() -> Unit,
    footer: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The nested-scroll interop connection lets this list cooperate with scrolling in an
        // enclosing Android View parent. Items are spaced by the standard padding dimension.
        // Because padding comes before fillMaxHeight, the 0.9 fraction applies to the height left
        // after the large bottom padding.
        LazyColumn(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_standard)),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = dimensionResource(id = R.dimen.padding_standard))
                .padding(bottom = dimensionResource(id = R.dimen.padding_large))
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxHeight(0.9f)
        ) {
            content()
        }
        // The footer is sized to a tenth of the Box height before its padding, so the bottom
        // padding shrinks its content area. Its content stacks from the bottom up and is centred
        // horizontally.
        Column(
            modifier = Modifier
                .fillMaxHeight(0.1f)
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(id = R.dimen.padding_standard)),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            footer()
        }
    }
}
