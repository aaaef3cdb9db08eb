/*
 * Shows a picker in which the user links one instrument to a project or starts adding a new
 * device. The fragment collects the instrument list from its own view model as Compose state, so
 * the list is drawn again whenever a new list is emitted. A tap on a row first reports the pick to
 * the activity-scoped BarcodeViewModel. It then reports the pick to the fragment's view model,
 * along with a callback that closes the enclosing dialog host. The add button stores the projectId
 * on the BarcodeViewModel before it navigates to the device-type step.
 */
package com.jalrezo.masterapp.projects.detail.instrumentAssociation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import app.ui.components2.AppText
import app.ui.components2.InstrumentImageSize
import app.ui.components2.RoundInstrumentImage
import app.tilt.TiltColorMapper
import app.data.model.InstrumentEntity as Instrument
import app.addbatch.BarcodeViewModel
import instrumentAssociationUi.AssociateInstrumentRootFragmentArgs
import instrumentAssociationUi.AssociateInstrumentViewModel
import app.ui.base.HiltComposeFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.base.NavigableDialogHostFragment
import app.measure.ui.cardShape
import app.ui.components2.TextStyleProvider
import app.measure.ui.AppColor
import app.measure.ui.AppTypography

/**
 * Lists the instruments that can be linked to the project in navArgs. Tapping a row hands the
 * pick to the activity-scoped BarcodeViewModel, links it to a stored project and closes the picker;
 * the add button forwards the projectId and opens the add-device steps.
 */
@AndroidEntryPoint
class AssociateInstrumentFragment :
    HiltComposeFragment<AssociateInstrumentViewModel>() {

    // The component has no members to inject; it is only created here.
    override fun inject(component: Any) = Unit

    /**
     * viewModels() scopes this view model to this fragment alone, while activityViewModels() below
     * shares one BarcodeViewModel with every fragment of the same activity, including the
     * add-device destinations reached from here.
     */
    override val viewModel: AssociateInstrumentViewModel by viewModels()

    /**
     * The Args delegate reads this fragment's arguments lazily, on first use inside a click
     * handler, so projectId must be in the arguments bundle by then or the read fails.
     */
    private val navArgs: AssociateInstrumentRootFragmentArgs by navArgs()
    private val instrumentViewModel: BarcodeViewModel by activityViewModels()

    @Composable
    override fun ComposeView() {
        // The argument-free collectAsState() exists only for StateFlow, so instruments always has
        // a current list to show on the first frame.
        val instruments by viewModel.instruments.collectAsState()

        // Standard vertical padding and list horizontal padding wrap the whole LazyColumn, so
        // rows, the empty message and the add button all share the same insets.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = dimensionResource(R.dimen.padding_standard))
                .padding(horizontal = dimensionResource(R.dimen.padding_list)),
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_medium)),
            ) {
                // An empty list becomes one message item instead of zero rows, so the screen is
                // never blank.
                if (instruments.isEmpty()) {
                    item { noDeviceMessage() }
                } else {
                    // Each row's lambda captures its own instrument. The callback passed to
                    // associate walks two fragment levels up, and if that fragment is not a
                    // NavigableDialogHostFragment, the safe cast yields null and nothing closes.
                    items(instruments) { instrument ->
                        instrumentRow(instrument, onClick = {
                            instrumentViewModel.associateInstrument(navArgs.projectId, instrument)
                            viewModel.associate(navArgs.projectId, instrument) {
                                (parentFragment?.parentFragment as? NavigableDialogHostFragment<*>)?.navigateBack()
                            }
                        })
                    }
                }
                // This item sits outside the if/else, so the add button follows the rows and the
                // empty message alike.
                item {
                    addDeviceButton {
                        // The projectId is stored on the shared view model before navigate, so the
                        // add-device destinations can read it from the activity scope.
                        instrumentViewModel.addNewDevice(navArgs.projectId)
                        findNavController().navigate(R.id.action_associateInstrumentDevice_to_selectTrackingDeviceTypeFragment)
                    }
                }
            }
        }
    }

    /**
     * clip comes before background and clickable, so both the fill and the press ripple follow
     * cardShape, not the rectangular bounds.
     */
    @Composable
    fun addDeviceButton(
        onClick: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(cardShape)
                .background(colorResource(R.color.backgroundCustomCardView))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.padding_small))
                    .padding(horizontal = dimensionResource(R.dimen.padding_standard))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 44dp height of the box leaves room for the icon plus the small
                // vertical padding.
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_add_circle),
                    contentDescription = "Add Device Icon",
                    tint = colorResource(R.color.fontGhostSmallButton)
                )
                AppText(stringResource(R.string.add_new_device))
            }
        }
    }

    @Composable
    fun noDeviceMessage() {
        // colorResource is composable and the drawBehind lambda is not, so the colour is resolved
        // here and captured.
        val disabledColor = colorResource(R.color.backgroundPrimaryRoundButtonDisabled)
        // The card colour at 75% alpha sets the empty message apart from the fully opaque
        // instrument rows.
        val backgroundColor = colorResource(R.color.backgroundCustomCardView).copy(alpha = 0.75f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(cardShape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.padding_small))
                    .padding(horizontal = dimensionResource(R.dimen.padding_list))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // drawBehind precedes padding, so the circle fills the padded box. For example, a
                // 24dp icon with 12dp on each side gets a 48dp disabled-colour disc.
                Icon(
                    painter = painterResource(R.drawable.device_not_available),
                    contentDescription = "Add Device Icon",
                    tint = colorResource(R.color.fontGhostSmallButton),
                    modifier = Modifier
                        .drawBehind { drawCircle(color = disabledColor) }
                        .padding(12.dp),
                )
                AppText(
                    stringResource(R.string.no_device_available),
                    style = TextStyleProvider(color = AppColor.secondaryLight),
                )
            }
        }
    }

    /**
     * The caller's modifier is applied first on the outer Box, ahead of the card clip, background
     * and click handling.
     */
    @Composable
    fun instrumentRow(
        instrument: Instrument,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(cardShape)
                .background(colorResource(R.color.backgroundCustomCardView))
                .clickable(onClick = onClick),
        ) {
            // SpaceBetween has a single child Row here, so the image and name sit at the start
            // edge.
            Row(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.padding_small))
                    .padding(horizontal = dimensionResource(R.dimen.padding_list))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon resource and the vector flag come from the instrument's type, while
                    // the tint comes from TiltColorMapper for this instrument.
                    RoundInstrumentImage(
                        instrument.instrumentType.iconResId,
                        instrument.instrumentType.usesVector,
                        TiltColorMapper.toTiltColor(instrument),
                        size = InstrumentImageSize.inline,
                    )
                    AppText(
                        instrument.displayName,
                        style = TextStyleProvider(type = AppTypography.headline),
                    )
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
