/*
 * Shows a three-field beer colour converter with a colour preview. All entered text sits in one
 * remembered state map keyed by input item. Editing a field clears the map, stores the new text
 * and fills the other two scales from ToolBeerColorConverterInputItem.converted. The SRM entry,
 * rounded to an integer, picks the preview colour through colorFromSrm, and Reset empties the map.
 */
package com.jalrezo.masterapp.tools.items.beer_color_converter

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.tool.buttons.ResetButton
import app.math.ColorConverter
import app.ui.base.BaseComposeFragment as BaseViewModelFragment2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.theme.Dimens
import kotlin.math.roundToInt
import app.tool.ui.ToolItem

class ToolBeerColorConverterFragment :
    BaseViewModelFragment2<NoViewModel>() {

    private val viewModelHolder = viewModels<NoViewModel>()

    override val viewModel: NoViewModel
        get() = viewModelHolder.value

    @Composable
    override fun ComposeView() {
        // Entered text per input item
        val recipe = remember { mutableStateMapOf<ToolItem, String>() }

        // Blank or non-numeric SRM text gives null, so srm falls back to 0. For example, "12.6"
        // rounds to 13 and picks colorsFromSrm[13].
        val srmInput = recipe[ToolBeerColorConverterInputItem.srm]?.toDoubleOrNull()?.roundToInt()
        val srm = srmInput ?: 0

        // Colour changes fade over 250 ms instead of jumping when the SRM value moves.
        val animatedColor by animateColorAsState(
            ColorConverter.fromHex(ToolBeerColorConverterInputItem.colorFromSrm(srm)),
            tween(250)
        )

        // Without a valid SRM the preview stays in place: it is dimmed to 0.3 opacity and its text
        // is hidden by resetAlpha.
        val measuredAlpha by animateFloatAsState(
            if (srmInput != null) 1f else 0.3f,
            tween(250)
        )

        val resetAlpha by animateFloatAsState(
            if (srmInput != null) 1.0f else 0.0f,
            tween(250)
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.measureBackground))
                .padding(Dimens.defaultPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.defaultPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1f lets the list take the space left in the Column, keeping ResetButton below
            // it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(Dimens.defaultPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(measuredAlpha),
                        color = animatedColor
                    ) {
                        // Echoes the raw SRM text, not the rounded value used for the colour.
                        Text(
                            text = recipe[ToolBeerColorConverterInputItem.srm].orEmpty(),
                            modifier = Modifier
                                .padding(Dimens.defaultPadding)
                                .alpha(resetAlpha)
                        )
                    }
                }
                // Clearing the map first means non-numeric text leaves the other two fields empty.
                // Because converted never returns the edited item itself, the text being typed is
                // never overwritten. Entering 10 in srm yields 19.7 EBC and about 7.94 Lovibond
                // before formatting.
                items(ToolBeerColorConverterInputItem.entries) { item ->
                    OutlinedTextField(
                        value = recipe[item].orEmpty(),
                        onValueChange = { text ->
                            // Typing in one field recomputes the other scales
                            recipe.clear()
                            recipe[item] = text
                            text.toDoubleOrNull()?.let { number ->
                                item.converted(number).forEach { conversion ->
                                    recipe[conversion.item] = conversion.importedValue
                                }
                            }
                        },
                        label = { Text(stringResource(item.titleResId)) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Emptying the map blanks every field and returns the preview to its dimmed SRM 0
            // state.
            ResetButton(
                onClick = {
                    recipe.clear()
                }
            )
        }
    }
}
