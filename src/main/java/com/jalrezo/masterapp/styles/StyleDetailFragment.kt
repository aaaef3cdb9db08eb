/*
 * Shows one style's details in Compose: the navigation argument supplies a style name, the view
 * model is asked for that style, and up to three rounded cards are stacked in a scrolling column.
 * The descriptive card appears only when the style reports additional info, and the notes card
 * appears only when notes exist. The specifications card is always drawn and holds a grid of
 * min–max ranges, plus a color range bar in the brew app. show() posts the same style name to the
 * view model's trigger. The helpers labeledText, rangeRow and subtitle format the entries inside
 * the cards.
 */
package com.jalrezo.masterapp.styles

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import app.ui.components2.AppText.Label as AppText
import app.styles.navigation.ColorRangeBar
import app.styles.navigation.COLOR_SRM_RANGE
import app.styles.navigation.isBrewApp
import app.ui.components2.ItemGrid as PropertyGrid
import app.styles.navigation.ValueRange
import app.styles.navigation.StyleDetailFragmentInjector
import app.ui.base.HiltComposeFragment
import app.styles.navigation.StyleDetailFragmentArgs
import app.styles.navigation.StyleDetailViewModel
import app.styles.navigation.StyleSpecification
import app.styles.navigation.AppTextStyle
import app.theme.CardCornerRadius
import app.theme.Dimens.contentPadding as CardPadding
import app.theme.TextWeight as AppFontWeight
import app.theme.TextColor as AppTextColor
import app.theme.TextSize as AppTextSize
import util.firstBlocking as currentValue

/**
 * The base fragment is parameterized with StyleDetailViewModel. This class supplies the injection
 * hook, the view model delegate and the composed screen.
 */
class StyleDetailFragment : HiltComposeFragment<StyleDetailViewModel>() {

    /**
     * The component is only cast, and the cast throws ClassCastException when the component is not
     * a StyleDetailFragmentInjector; nothing else is done with it here.
     */
    override fun inject(component: Any) {
        component as StyleDetailFragmentInjector
    }

    // Use viewModels() via property delegate
    override val viewModel: StyleDetailViewModel by viewModels()

    /**
     * The arguments are read lazily from the fragment's arguments. Both ComposeView and show use
     * styleName, so the screen and the trigger always refer to the same style.
     */
    private val args: StyleDetailFragmentArgs by navArgs()

    /**
     * The cards are composed in a fixed order: descriptions, specifications, then notes. Each
     * card's background is clipped to CardCornerRadius.
     */
    @Composable
    override fun ComposeView() {

        MaterialTheme {

            // When getStyle returns null for the name, nothing is composed inside the theme, and
            // the screen stays blank.
            viewModel.getStyle(args.styleName)?.let {
                    variableStyle ->

                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    // This card may emit nothing, in which case specifications becomes the first
                    // card in the column.
                    styleDetails(variableStyle)

                    specifications(variableStyle)

                    // The notes card is skipped only when notes is null, so any non-null notes
                    // value still produces a card.
                    variableStyle.notes?.let { notesSection(it) }

                }
            }

        }
    }

    /**
     * super.show() runs first, and only then is the name handed to styleNameTrigger. postValue
     * passes the value along without requiring the caller to be on a particular thread.
     */
    override fun show() {

        super.show()

        viewModel.styleNameTrigger.postValue(
            args.styleName
        )

    }

    /**
     * Builds the descriptive card from up to seven optional text fields. Each non-null field
     * becomes one "title: text" line in the fixed order shown, and each null field is skipped.
     */
    @Composable
    fun styleDetails(
        style: Style
    ) {

        // The whole card depends on hasAdditionalInfo alone. If that flag is false, the card is
        // not drawn even when some individual fields are non-null.
        if (style.hasAdditionalInfo) {

            // Card container
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(CardCornerRadius))
                    .background(colorResource(R.color.backgroundCustomCardView)),
                verticalArrangement = Arrangement.Center
            ) {

                // The inner column adds 16dp padding and a 12dp gap between the labeled lines.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(
                        12.dp
                    )
                ) {

                    style.colorImpression?.let {

                        labeledText(

                            title = stringResource(R.string.style_color_impression_title),
                            text = it,

                            )
                    }

                    style.clarityImpression?.let {

                        labeledText(

                            title = stringResource(R.string.style_clarity_impression_title),
                            text = it,

                            )
                    }

                    style.perceivedMaltAromaAndFlavor?.let {

                        labeledText(

                            title = stringResource(R.string.style_perceived_malt_aroma_and_flavor_title),
                            text = it,

                            )
                    }

                    style.perceivedHopAromaAndFlavor?.let {

                        labeledText(

                            title = stringResource(R.string.style_perceived_hop_aroma_and_flavor_title),
                            text = it,

                            )
                    }

                    style.perceivedBitterness?.let {

                        labeledText(

                            title = stringResource(R.string.style_perceived_bitterness_title),
                            text = it,

                            )
                    }

                    style.fermentation?.let {

                        labeledText(

                            title = stringResource(R.string.style_fermentation_title),
                            text = it,

                            )
                    }

                    style.body?.let {

                        labeledText(

                            title = stringResource(R.string.style_body_title),
                            text = it,

                            )
                    }

                }

            }

        }

    }

    /**
     * Collects up to ten range specifications (four brewing, six wine) and shows them in a grid.
     * An entry is dropped only when both of its bounds are null. A single missing bound is filled
     * with a default: for example, an original gravity with min 1.045 and max null becomes the
     * range 1.045 to 1.2 at three decimals. The card itself is always drawn, even when every entry
     * is filtered out.
     */
    @Composable
    fun specifications(
        style: Style,
    ) {
        // An entry is shown when at least one of its bounds is known
        val values = listOf(

            (style.minOriginalGravitySG to style.maxOriginalGravitySG).takeUnless {
                // takeUnless yields null when both bounds are null, so the following let is
                // skipped and filterNotNull removes the entry.
                it.first == null && it.second == null
            }?.let {
                StyleSpecification(
                    nameRes = R.string.original_gravity,
                    range = ValueRange(
                        start = it.first ?: 1.0,
                        end = it.second ?: 1.2,
                        decimalPlaces = 3
                    ),
                    unitRes = R.string.measurement_units_sg_short_name
                )
            },

            (style.minFinalGravitySG to style.maxFinalGravitySG).takeUnless {
                it.first == null && it.second == null
            }?.let {
                StyleSpecification(
                    nameRes = R.string.final_gravity,
                    range = ValueRange(
                        start = it.first ?: 1.0,
                        end = it.second ?: 1.2,
                        decimalPlaces = 3
                    ),
                    unitRes = R.string.measurement_units_sg_short_name
                )
            },

            (style.minABV to style.maxABV).takeUnless {
                it.first == null && it.second == null
            }?.let {
                StyleSpecification(
                    nameRes = R.string.abv,
                    range = ValueRange(
                        start = it.first ?: 0.0,
                        end = it.second ?: 15.0,
                        decimalPlaces = 1
                    ),
                    unitRes = R.string.percentage
                )
            },

            (style.minBitternessIBU to style.maxBitternessIBU).takeUnless {
                it.first == null && it.second == null
            }?.let {
                // Bitterness uses the integer defaults 0 and 100 and no decimal places. A min of
                // 20 with a missing max therefore shows as the range 20 to 100.
                StyleSpecification(
                    nameRes = R.string.bitterness,
                    range = ValueRange(
                        start = it.first ?: 0,
                        end = it.second ?: 100,
                        decimalPlaces = null
                    ),
                    unitRes = R.string.ibu
                )
            },

            //wine
            (style.minHarvestBrix to style.maxHarvestBrix).takeUnless {
                // The wine entries share one pattern: a missing min becomes 0.0, a missing max
                // becomes 30.0, and values use one decimal place.
                it.first == null && it.second == null
            }?.let {
                StyleSpecification(
                    nameRes = R.string.recording_wine_harvest_brix,
                    range = ValueRange(
                        start = it.first ?: 0.0,
                        end = it.second ?: 30.0,
                        decimalPlaces = 1
                    ),
                    unitRes = R.string.measurement_units_brix_short_name
                )
            },

            (style.minSugarInHoney to style.maxSugarInHoney).takeUnless {
                it.first == null && it.second == null
            }?.let {
                StyleSpecification(
                    nameRes = R.string.sugar_in_honey,
                    range = ValueRange(
                        start = it.first ?: 0.0,
                        end = it.second ?: 30.0,
                        decimalPlaces = 1
                    ),
                    unitRes = R.string.measurement_units_brix_short_name
                )
            },

            (style.minPotentialAlcohol to style.maxPotentialAlcohol).takeUnless {
                it.first == null && it.second == null
            }?.let {
                // The unit here is the percentage by volume string rather than the plain
                // percentage used for ABV.
                StyleSpecification(
                    nameRes = R.string.potential_alcohol,
                    range = ValueRange(

                        start = it.first ?: 0.0,
                        end = it.second ?: 30.0,
                        decimalPlaces = 1
                    ),
                    unitRes = R.string.percentage_v_v
                )
            },

            (style.minTotalAcid to style.maxTotalAcid).takeUnless {
                it.first == null && it.second == null
            }?.let {
                StyleSpecification(
                    nameRes = R.string.additional_value_total_acid_title,
                    range = ValueRange(

                        start = it.first ?: 0.0,
                        end = it.second ?: 30.0,
                        decimalPlaces = 1
                    ),
                    unitRes = R.string.grams_per_liter_short
                )
            },

            (style.minPHValue to style.maxPHValue).takeUnless {
                it.first == null && it.second == null
            }?.let {
                // pH follows the same 0.0 and 30.0 fallbacks and one decimal place as the other
                // wine entries.
                StyleSpecification(
                    nameRes = R.string.additional_value_ph_title,
                    range = ValueRange(

                        start = it.first ?: 0.0,
                        end = it.second ?: 30.0,
                        decimalPlaces = 1
                    ),
                    unitRes = R.string.additional_value_ph_unit
                )
            },

            (style.minResidualSugar to style.maxResidualSugar).takeUnless {
                it.first == null && it.second == null
            }?.let {
                StyleSpecification(
                    nameRes = R.string.additional_value_residual_sugar_title,
                    range = ValueRange(

                        start = it.first ?: 0.0,
                        end = it.second ?: 30.0,
                        decimalPlaces = 1
                    ),
                    unitRes = R.string.grams_per_liter_short
                )
            },

            ).filterNotNull()

        // Card container
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {

            // Each surviving specification becomes one composable lambda. The grid places them in
            // list order, and each lambda resolves its label and unit strings when it is composed.
            PropertyGrid(
                modifier = Modifier.padding(
                    all = 8.dp
                ),
                properties = values.map { item ->
                    @Composable {
                        rangeRow(
                            modifier = Modifier,
                            label = stringResource(item.nameRes),
                            range = item.range,
                            unit = stringResource(item.unitRes)
                        )
                    }
                }
            )

            // The color section is composed only when JalreZoApp.isBrewApp() returns true.
            // Otherwise the card holds just the grid.
            if (JalreZoApp.isBrewApp()) {
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = CardPadding
                        )
                        .padding(
                            bottom = CardPadding
                        ),
                    verticalArrangement = Arrangement.spacedBy(
                        4.dp
                    )
                ) {

                    // The same colorUnit value labels the subtitle and is passed to ColorRangeBar,
                    // so the title and the bar use the same unit.
                    val colorUnit: ColorUnit = currentValue(viewModel.dataStoreRepository.colorUnit)

                    subtitle(
                        text = colorUnit.titleString(
                            LocalContext.current as Context,
                            colorUnit
                        )
                    )

                    // Unlike the grid entries, the bar is drawn even when both SRM bounds are
                    // null. It then spans COLOR_SRM_RANGE.first to COLOR_SRM_RANGE.second, and a
                    // single missing bound takes the matching end of that range.
                    ColorRangeBar(
                        ValueRange(
                            start = style.minColorSRM ?: COLOR_SRM_RANGE.first,
                            end = style.maxColorSRM ?: COLOR_SRM_RANGE.second,
                            decimalPlaces = null
                        ),
                        colorUnit
                    )
                }
            }

        }

    }

    /**
     * Wraps the notes in the same rounded card styling as the other sections, with one labeledText
     * line under the general notes title.
     */
    @Composable
    fun notesSection(
        text: String
    ) {

        // Card container
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {

                labeledText(
                    title = stringResource(R.string.general_notes),
                    text = text
                )

            }

        }

    }

    /**
     * Shows a subtitle label above a line shaped "<start> - <end> <unit>", separated by a 4dp gap.
     * For example, an ABV range produces the formatted start, " - ", the formatted end, then a
     * space and the percentage string. The value line may wrap to at most two lines.
     */
    @Composable
    fun rangeRow(
        modifier: Modifier,
        label: String,
        range: ValueRange,
        unit: String,
    ) {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(
                4.dp
            ),
        ) {

            subtitle(
                text = label,
            )

            // formattedStart and formattedEnd come from ValueRange, so the number of digits shown
            // follows the decimalPlaces set when the range was built.
            AppText(
                text = "${range.formattedStart()} - ${range.formattedEnd()} $unit",
                maxLines = 2
            )


        }

    }

    /**
     * Renders one line as a bold "title: " prefix followed by the plain text. For example, the
     * title Body with the text Medium reads "Body: Medium", with only "Body: " in bold. The line's
     * alignment and base style come from the default AppTextStyle, and overflow is cut with an
     * ellipsis.
     */
    @Composable
    fun labeledText(

        title: String,
        text: String
    ) {

        val titleStyle = AppTextStyle(
            textStyle = AppFontWeight.bold
        )

        val bodyStyle = AppTextStyle()

        // Bold "title: " prefix followed by the plain text
        val annotatedString = buildAnnotatedString {
            // The span takes its weight from the bold AppTextStyle. When that style's text style
            // has no weight, FontWeight.Bold is used instead, so the prefix is always emphasized.
            withStyle(
                style = SpanStyle(
                    fontWeight = titleStyle.toTextStyle().fontWeight ?: FontWeight.Bold
                )
            ) {
                // The colon and space are inside the styled block, so they are bold too, while the
                // appended text keeps the body style.
                append("$title: ")
            }
            append(text)
        }

        val bodyTextStyle = bodyStyle.toTextStyle()

        Text(
            text = annotatedString,
            textAlign = bodyStyle.toTextStyle().textAlign,
            overflow = TextOverflow.Ellipsis,
            style = bodyTextStyle
        )

    }

    /**
     * Renders a single-line label in semi-bold, tiny size and secondary color. It is used both for
     * the range labels in rangeRow and for the color unit title above the color bar.
     */
    @Composable
    fun subtitle(
        text: String,
    ) {
        AppText(
            text = text,
            style = AppTextStyle(
                textStyle = AppFontWeight.semiBold,
                textSize = AppTextSize.tiny,
                textColor = AppTextColor.secondary,
            ),
            maxLines = 1,
        )
    }

}
