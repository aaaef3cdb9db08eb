/*
 * Shows the device-management settings screen: a card listing the two built-in instrument types
 * and stored instruments, an add-device row, and a section of further product buttons. setupUI
 * starts the first device load and forwards the activity-scoped DeviceViewModel's device list,
 * added-device signal and scanning flag into the screen's own ManageDevicesViewModel. show reads
 * stored preferences to decide which instrument rows are visible and seeds the device list.
 * ComposeView then renders from that view model's flows, with instrumentRow as the one row layout
 * shared by instrument and device entries. sendDeviceEvent and invokeQuickGuideForMeasure turn a
 * device group or measure type into a navigation direction or a quick-guide link for a callback
 * the caller supplies.
 */
package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import androidx.navigation.NavDirections
import app.ui.components2.AppText
import app.ui.components2.ListDivider
import app.theme.Dimens.horizontalPadding as RowHorizontalPadding
import app.theme.Dimens.verticalPadding as RowVerticalPadding
import app.ui.components2.SettingsSection
import app.ui.components2.ForwardArrowIcon as TrailingIndicator
import app.data.model.InstrumentEntity
import app.theme.Dimens
import app.util.LiveDataUtils.currentValue as blockingFirst
import app.util.navigate
import app.devices3.ManageDevicesHiltFragment
import app.devices3.ActionManageDevicesToEasydens1Settings
import app.devices3.ActionManageDevicesToEasydens2Settings
import app.devices3.ActionManageDevicesToInstrumentsSettings
import app.devices3.AllProductsButtonContent
import app.devices3.ManageDevicesClickAction
import app.devices3.Dma35ButtonContent
import app.devices3.DensityMeterButtonContent
import app.devices3.Snap41ButtonContent
import app.devices3.SmartRefButtonContent
import app.devices3.ActionManageDevicesToSmartrefSettings
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quickguides.EasyDensQuickGuide
import quickguides.SmartRefQuickGuide
import app.devices2.DeviceViewModel
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import app.ui.components2.TextStyleProvider
import viewmodels.ManageDevicesViewModel

class ManageDevicesComposeFragment :
    ManageDevicesHiltFragment<ManageDevicesViewModel>() {
    /**
     * Scoped to this fragment, so it is recreated with the fragment; it holds the visibility
     * flags, connection progress and device list that the composables read.
     */
    override val viewModel: ManageDevicesViewModel by viewModels()
    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * gets this same instance and its device LiveData.
     */
    val sharedViewModel: DeviceViewModel by activityViewModels()

    companion object {
        // Resolves the quick-guide link and title resource for a measure type and passes both to
        // onClick. For example, refractometer yields SmartRefQuickGuide.link with
        // R.string.settings_quick_guide_smartref. Any other type returns early, so onClick is not
        // called.
        @JvmStatic
        fun invokeQuickGuideForMeasure(
            fragment: ManageDevicesComposeFragment,
            type: MeasureType,
            onClick: (String, Int) -> Unit,
        ) {
            val url =
                when (type) {
                    MeasureType.densitymeter -> EasyDensQuickGuide.link
                    MeasureType.refractometer -> SmartRefQuickGuide.link
                    else -> return
                }
            val titleRes =
                when (type) {
                    MeasureType.densitymeter -> R.string.settings_quick_guide_easydens
                    MeasureType.refractometer -> R.string.settings_quick_guide_smartref
                    else -> return
                }
            onClick(url, titleRes)
        }
    }

    /**
     * Collecting the devices flow here makes the list recompose whenever the view model publishes
     * a new list. The device card always comes first and the more section second.
     */
    @Composable
    override fun ComposeView() {
        val devicesState = viewModel.devices.collectAsState()
        LazyColumn(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            content = {
                item { devicePanel(devicesState.value) }
                item { moreActionsRow() }
            },
        )
    }

    /**
     * Each built-in instrument row appears only while its visibility flag is true, and each is
     * followed by its own divider. A row counts as connected while the matching shared LiveData
     * holds a value. It counts as disconnected while that value is null, which is also the state
     * before the LiveData first emits.
     */
    @Composable
    fun instrumentRows() {
        val easyDensConnecting by viewModel.easydensInProgress.collectAsState()
        val smartRefConnecting by viewModel.smartrefInProgress.collectAsState()
        val easydensVisibility by viewModel.showEasyDens.collectAsState()
        val smartrefVisibility by viewModel.showSmartRef.collectAsState()
        val easydensDevice by sharedViewModel.deviceByAddress.observeAsState()
        val smartrefDevice by sharedViewModel.deviceGroupByAddress.observeAsState()
        if (easydensVisibility) {
            instrumentRow(
                instrumentName = stringResource(R.string.easydens),
                connectionState =
                    if (easydensDevice != null) {
                        InstrumentConnectionState.connected
                    } else {
                        InstrumentConnectionState.disconnected
                    },
                isConnecting = easyDensConnecting,
                onConnect = remember(this) { ManageDevicesClickAction(this, 2) },
                onClick = remember(this) { ManageDevicesClickAction(this, 3) },
            )
            ListDivider()
        }
        if (smartrefVisibility) {
            instrumentRow(
                instrumentName = stringResource(R.string.smartref),
                connectionState =
                    if (smartrefDevice != null) {
                        InstrumentConnectionState.connected
                    } else {
                        InstrumentConnectionState.disconnected
                    },
                isConnecting = smartRefConnecting,
                onConnect = remember(this) { ManageDevicesClickAction(this, 4) },
                onClick = remember(this) { ManageDevicesClickAction(this, 0) },
            )
            ListDivider()
        }
    }

    /**
     * The five section entries are remembered composable lambdas, each built from this fragment;
     * only the first two also take the current Context.
     */
    @Composable
    fun moreActionsRow(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        val fragment = this
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        ) {
            SettingsSection(
                R.string.more_uppercase,
                listOf(
                    rememberComposableLambda(-1402482910, true, DensityMeterButtonContent(fragment, context)),
                    rememberComposableLambda(1661191843, true, SmartRefButtonContent(fragment, context)),
                    rememberComposableLambda(429899300, true, Dma35ButtonContent(fragment)),
                    rememberComposableLambda(-801393243, true, Snap41ButtonContent(fragment)),
                    rememberComposableLambda(-2032685786, true, AllProductsButtonContent(fragment)),
                ) as List<@Composable () -> Unit>,
            )
        }
    }

    /**
     * Lays out one row with the name on the left. On the right it shows either a connect control
     * or the state title with a forward arrow. The whole row is clickable only when the state
     * cannot connect; when it can, only the Connect label reacts. For example, canConnect true
     * with isConnecting null shows the Connect label, because only an explicit true shows the
     * spinner. A null onConnect leaves that label without an action.
     */
    @Composable
    fun instrumentRow(
        instrumentName: String,
        connectionState: InstrumentConnectionState,
        isConnecting: Boolean? = null,
        onConnect: (() -> Unit)? = null,
        onClick: () -> Unit,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = RowVerticalPadding)
                    .padding(horizontal = RowHorizontalPadding)
                    .clickable(enabled = !connectionState.canConnect, onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name takes a 0.2 weight and a single line, so a long name is cut off instead of
            // pushing the status side out of the row.
            AppText(instrumentName, modifier = Modifier.weight(0.2f), maxLines = 1)
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (connectionState.canConnect) {
                    if (isConnecting == true) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(dimensionResource(R.dimen.image_size_form_arrow)),
                            color = colorResource(R.color.fontGhostSmallButton),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        AppText(
                            stringResource(R.string.settings_connect),
                            modifier = Modifier.clickable(onClick = { onConnect?.invoke() }),
                            style = TextStyleProvider(TextWeight.semiBold, TextSize.small, TextColor.ghost),
                        )
                    }
                } else {
                    AppText(stringResource(connectionState.title), style = TextStyleProvider(color = TextColor.light))
                    TrailingIndicator()
                }
            }
        }
    }

    /**
     * Renders one row per stored instrument, and each row opens instrument settings with that
     * entry's display name and identifier. Dividers go only between rows: three devices give two
     * dividers, and an empty list draws nothing.
     */
    @Composable
    fun deviceList(devices: List<InstrumentEntity>, modifier: Modifier = Modifier) {
        val fragment = this
        Box(modifier = modifier) {
            Column(modifier = Modifier.align(Alignment.Center)) {
                devices.forEachIndexed { index, device ->
                    instrumentRow(
                        instrumentName = device.displayName,
                        connectionState = device.connectionState,
                        onClick = { fragment.navigate(ActionManageDevicesToInstrumentsSettings(device.displayName, device.identifier)) },
                    )
                    if (index != devices.lastIndex) {
                        ListDivider()
                    }
                }
            }
        }
    }

    /**
     * Builds the rounded card that holds the built-in instrument rows, the stored device rows and
     * the add-device button, in that order.
     */
    @Composable
    fun devicePanel(devices: List<InstrumentEntity>, modifier: Modifier = Modifier) {
        val fragment = this
        val easydensVisibility by viewModel.showEasyDens.collectAsState()
        val smartrefVisibility by viewModel.showSmartRef.collectAsState()
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            horizontalAlignment = Alignment.Start,
        ) {
            // The caller's modifier is applied after fillMaxWidth but before clip and background,
            // so any padding it adds sits outside the card's rounded background.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .then(modifier)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(Dimens.cornerRadius))
                        .background(colorResource(R.color.backgroundCustomCardView)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                instrumentRows()
                deviceList(devices)
                // This separates the add button from the device rows above. With no devices, any
                // shown instrument row already ends with its own divider, else the button stands alone.
                if (devices.isNotEmpty()) {
                    ListDivider()
                }
                // The add action is remembered per fragment, in the same way as the instrument row
                // actions.
                addDeviceButton(
                    stringResource(R.string.add_new_device),
                    remember(fragment) { ManageDevicesClickAction(fragment, 1) },
                )
            }
        }
    }

    @Composable
    fun addDeviceButton(text: String, onClick: () -> Unit) {
        // The whole row, icon and text together, forms one click target for onClick.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = RowVerticalPadding)
                    .padding(horizontal = RowHorizontalPadding)
                    .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_add_circle),
                contentDescription = "Open in new Icon",
                tint = colorResource(R.color.fontGhostSmallButton),
            )
            AppText(text)
        }
    }

    /**
     * Finds the shared view model's device for the group. For the three known types ED1, ED2 and
     * SMARTREF1, it builds the matching settings direction, which carries the device's Bluetooth
     * address. When the group has no device, or the device has any other type, onEvent is not
     * called.
     */
    fun sendDeviceEvent(group: DeviceGroup, onEvent: (NavDirections) -> Unit) {
        val device = sharedViewModel.findDeviceByGroup(group)
        if (device != null) {
            val mac = device.bluetoothDevice.address
            val event =
                when (device.type) {
                    DeviceType.ED1 -> ActionManageDevicesToEasydens1Settings(
                        mac!!,
                    )
                    DeviceType.ED2 -> ActionManageDevicesToEasydens2Settings(
                        mac!!,
                    )
                    DeviceType.SMARTREF1 -> ActionManageDevicesToSmartrefSettings(
                        mac!!,
                    )
                    else -> null
                }
            if (event != null) {
                onEvent(event)
            }
        }
    }

    /**
     * Starts the first device load and wires the shared view model's LiveData into the screen view
     * model. The observers use the view lifecycle owner, so they stop when the view is destroyed.
     */
    override fun setupUI(view: View) {
        val viewModel = viewModel
        val context = requireContext()
        // Launched in the view model's scope, so the load continues across view recreation and is
        // cancelled only when that view model is cleared.
        viewModel.viewModelScope.launch { viewModel.loadDevices(context) }
        val devicesViewModel = this.viewModel
        val sharedViewModel = sharedViewModel
        val owner = viewLifecycleOwner
        val ownerContext = requireContext()
        sharedViewModel.devicesList.observe(owner, Observer { devicesViewModel.setDevices(it) })
        // Each added-device signal triggers a full reload from loadDevices instead of appending to
        // the current list.
        sharedViewModel.deviceAdded.observe(owner, Observer { devicesViewModel.viewModelScope.launch { devicesViewModel.loadDevices(ownerContext) } })
        sharedViewModel.bluetooth.isScanning.observe(
            owner,
            Observer { devicesViewModel.onScanning(it) },
        )
    }

    /**
     * Reads the stored availability flags synchronously and then updates the visibility flows. For
     * example, EasyDens unavailable with SmartRef available gives easyDensOnly false and
     * showEasyDens true. showSmartRef follows only the separate smartRefVisible preference.
     */
    override fun show() {
        super.show()
        with(viewModel) {
            // The current values are cast to Boolean, so each preference must already hold a
            // Boolean when show runs.
            val isEasyDensDeviceAvailable = blockingFirst(preferences.easyDensDeviceAvailable) as Boolean
            val isSmartRefDeviceAvailable = blockingFirst(preferences.smartRefDeviceAvailable) as Boolean
            val isSmartRefVisible = blockingFirst(preferences.smartRefVisible) as Boolean
            easyDensOnly.update { isEasyDensDeviceAvailable && !isSmartRefDeviceAvailable }
            showEasyDens.update { isEasyDensDeviceAvailable || isSmartRefDeviceAvailable }
            showSmartRef.update { isSmartRefVisible }
            // 115 and 118 are the data binding ids of the two unit flags
            hasUnits = UnitEnum.availableUnits().isNotEmpty()
            // Each flag is assigned before its notification, so bound views read the new value
            // when they are told it changed.
            notifyPropertyChanged(115)
            hasAlternativeUnits = UnitEnum.alternativeUnits().isNotEmpty()
            notifyPropertyChanged(118)
        }
        // Seeds the list with the shared view model's current value, or with an empty list when
        // none has been posted yet, so the screen does not wait for the next observer callback.
        viewModel.setDevices(sharedViewModel.devicesList.value ?: emptyList())
    }
}
