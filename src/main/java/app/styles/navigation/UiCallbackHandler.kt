/*
 * Packs many unrelated callbacks into one function object. The constructor's switchingId picks a
 * branch, and outer and inner are untyped captured values that each branch casts to the types it
 * needs. Several branches build screen content from the received receiver, passing lists and
 * fragments to content lambdas. The tool branches parse input strings, run a calculation, save the
 * result through the fragment's shared RecordingSaver and then navigate to a results screen. The
 * rest copy values into Compose states, forward to other callbacks or test a device status, so
 * each id must be paired with arguments of the types its branch casts to.
 */
package app.styles.navigation

import results.ResultSource
import results.ResultTarget
import instrumentsetup.InstrumentState
import handlers.PendingCallbackHolder
import deferred.DeferredAction
import loading.LoadedState
import loading.LoadingState
import devicelist.ManageDevicesLambdas
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.e0_2
import androidx.lifecycle.x0_2
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SmartRef.Warning
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsCompletionFragment
import com.jalrezo.masterapp.projects.lanralia.LanraLiaFragment
import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentFragment
import com.jalrezo.masterapp.projects.recordings.PelviRexDialogAction
import com.jalrezo.masterapp.projects.recordings.PelviRexDialogFragment
import com.jalrezo.masterapp.projects.recordings.PelviRexViewModel
import com.jalrezo.masterapp.projects.recordings.LoadRecentRecordingsLambda
import com.jalrezo.masterapp.recipes.ItemContentMapper
import com.jalrezo.masterapp.recipes.NullResultFunction
import com.jalrezo.masterapp.recipes.RecipeItemComposable
import com.jalrezo.masterapp.recipes.RecipesFragment
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import com.jalrezo.masterapp.styles.ChooseStyleFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvItem
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilFragment
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilInputItem
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilMethod
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoFragment
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoInputItem
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoMethod
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import app.ble.device.DeviceStatus
import app.brewing.SetupUnits
import app.data.model.ProjectWithData
import app.velnetec.ComposeContentLambda
import app.devices.AddDeviceViewModel
import app.devices.CompletionContentItem
import app.devices.DeviceGroupItemLambda
import app.devices.DeviceScreenLambda
import app.devices.RoundInstrumentImageItem
import app.onboarding.ScreenContentLambda
import app.recording.RecordingSaver
import app.tools.freezingpoint.FreezingPointViewModel
import app.ui.components2.StringResIdProvider
import app.ui.widgets.HiltUtils
import app.units.SetupUnit
import app.util.parseDecimal
import instrumentAssociationUi.AssociateCardContent
import instrumentAssociationUi.DevicesHeaderItem
import instrumentAssociationUi.InstrumentListContent
import java.util.UUID
import kotlin.jvm.internal.Ref

// Several UI callbacks in one class; switchingId selects the one that invoke runs.
class UiCallbackHandler(val switchingId: Int, val outer: Any?, val inner: Any?) : (Any?) -> Any? {
    /**
     * No cast here is tied to the id, so a received or captured value of the wrong class fails
     * with ClassCastException when the callback runs, not when the object is built. Only branches
     * 10 and 18 return their own value; every other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
          when (switchingId) {
              // The item count is the list size, and the same list goes to the type selector
              // (argument 0) and to the content lambda, together with the ChooseStyleFragment held
              // in inner.
              0 -> {
                  val _this_LazyColumn = p1 as n0.p_2
                  val items = outer as List<*>
                  val count = items.size
                  (_this_LazyColumn as n0.g_2).s(count, null, StyleListItemTypeSelector(items, 0),
                      androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, ScreenContentLambda(1, items, items, inner as ChooseStyleFragment)))
              }

              // Same shape as branch 0, but for LanraLiaFragment, with selector argument 3 and a
              // ScreenContentLambda variant 3 whose fragment sits between the two list arguments.
              1 -> {
                  val _this_LazyColumn = p1 as n0.p_2
                  val items = outer as List<*>
                  val size = items.size
                  (_this_LazyColumn as n0.g_2).s(size, null, StyleListItemTypeSelector(items, 3),
                      androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, ScreenContentLambda(3, items, inner as LanraLiaFragment, items)))
              }

              // Here outer is the fragment and inner the Context, the reverse of branches 3 and 4,
              // so the captured pair must be built in this order.
              2 -> {
                  val method = p1 as ToolBeerAbvMethod
                  val _this_dispatch = outer as ToolBeerAbvFragment
                  val orig: Double
                  val fin: Double
                  // Both method kinds end with Plato values. Ordinal 0 reads Plato inputs
                  // directly, and ordinal 1 reads specific gravity and converts it, so calculate
                  // always receives Plato.
                  when (method.ordinal) {
                      0 -> {
                          // An absent input entry counts as 0.0 rather than stopping the branch,
                          // so an empty field still produces a calculation.
                          orig = _this_dispatch.viewModel.valueStrings[ToolBeerAbvItem.originalGravityPlato]?.let {
                              parseDecimal(it)
                          } ?: 0.0
                          fin = _this_dispatch.viewModel.valueStrings[ToolBeerAbvItem.finalGravityPlato]?.let {
                              parseDecimal(it)
                          } ?: 0.0
                      }

                      1 -> {
                          var originalGravitySpecificGravity = _this_dispatch.viewModel.valueStrings[ToolBeerAbvItem.originalGravitySpecificGravity]?.let {
                              parseDecimal(it)
                          } ?: 0.0
                          var finalgGravitySpecificGravity = _this_dispatch.viewModel.valueStrings[ToolBeerAbvItem.finalGravitySpecificGravity]?.let {
                              parseDecimal(it)
                          } ?: 0.0
                          // Empty specific-gravity fields reach the converter as 0.0, and whatever
                          // it returns for 0.0 is what calculate receives.
                          orig = SpecificGravity.specificGravityToPlato(originalGravitySpecificGravity)
                          fin = SpecificGravity.specificGravityToPlato(finalgGravitySpecificGravity)
                      }

                      else -> throw NoWhenBranchMatchedException()
                  }
                  // Unlike the other tool branches, the save passes null instead of a recording's
                  // data id and always tags the value as alcohol rather than using the method's
                  // own value type.
                  val dispatchResult = method.calculate(inner as Context, orig, fin,
                      _this_dispatch.dataStoreRepository, _this_dispatch.fermentationMethodsFactory)
                  (_this_dispatch.sharedViewModelHolder.value as RecordingSaver).save(dispatchResult.toolResult, dispatchResult.cardItems,
                      null, RecordingCustomValueDefaultType.alcohol)
                  // Nothing is passed in the empty Bundle, so the calculation result is handed
                  // over only by the save above, which runs first.
                  HiltUtils.findNavController(_this_dispatch).n(R.id.action_beerAbvFragment_to_toolsResultFragment, Bundle(), null)
              }

              // Context comes from outer and the fragment from inner. The brix and factor inputs
              // each default to 0.0 when missing, and the save is linked to the current
              // recording's data id, or null when no recording is loaded.
              3 -> {
                  val method = p1 as ToolBrixToCuttingOilMethod
                  val _this_dispatch = inner as ToolBrixToCuttingOilFragment
                  val dispatchResult = method.calculate(outer as Context,
                      _this_dispatch.viewModel.valueStrings[ToolBrixToCuttingOilInputItem.brix]?.let {
                          parseDecimal(it)
                      } ?: 0.0, _this_dispatch.viewModel.valueStrings[ToolBrixToCuttingOilInputItem.factor]?.let {
                      parseDecimal(it)
                  } ?: 0.0)
                  (_this_dispatch.sharedViewModel.value as RecordingSaver).save(dispatchResult.toolResult, dispatchResult.cardItems,
                      _this_dispatch.viewModel.recording?.dataId, method.additionalValueType)
                  HiltUtils.findNavController(_this_dispatch).n(R.id.action_brixToCuttingOilFragment_to_toolsResultFragment, Bundle(), null)
              }

              // Mirrors branch 3, using the TDS factor instead of the cutting-oil factor and this
              // fragment's own delegate for its shared view model.
              4 -> {
                  val method = p1 as ToolCyviZoMethod
                  val _this_dispatch = inner as ToolCyviZoFragment
                  val dispatchResult = method.calculate(outer as Context,
                      _this_dispatch.viewModel.valueStrings[ToolCyviZoInputItem.brix]?.let {
                          parseDecimal(it)
                      } ?: 0.0, _this_dispatch.viewModel.valueStrings[ToolCyviZoInputItem.tdsFactor]?.let {
                      parseDecimal(it)
                  } ?: 0.0)
                  (_this_dispatch.sharedViewModelDelegate.value as RecordingSaver).save(dispatchResult.toolResult, dispatchResult.cardItems,
                      _this_dispatch.viewModel.recording?.dataId, method.additionalValueType)
                  HiltUtils.findNavController(_this_dispatch).n(R.id.action_cyviZoFragment_to_toolsResultFragment, Bundle(), null)
              }

              // Only the NaCl concentration is read. The view model is fetched from its delegate
              // twice, once for the input and once for the recording id, and outer and inner have
              // the same roles as in branch 2.
              5 -> {
                  val method = p1 as FreezingPointNaClMethod
                  val _this_dispatch = outer as FreezingPointNaClFragment
                  val dispatchResult = method.calculate(inner as Context,
                      (_this_dispatch.viewModelDelegate.value as FreezingPointViewModel).valueStrings[FreezingPointNaClInputItem.naclConcentration]?.let {
                          parseDecimal(it)
                      } ?: 0.0)
                  (_this_dispatch.sharedViewModelDelegate.value as RecordingSaver).save(dispatchResult.toolResult, dispatchResult.cardItems,
                      (_this_dispatch.viewModelDelegate.value as FreezingPointViewModel).recording?.dataId, method.additionalValueType)
                  HiltUtils.findNavController(_this_dispatch).n(R.id.action_freezingPointNaClFragment_to_toolsResultFragment, Bundle(), null)
              }

              // Removes the DeferredAction held in inner from the holder's handler, so a post of
              // it that is still queued does not run.
              6 -> {
                  val it = p1 as Throwable?
                  (outer as PendingCallbackHolder).handler.removeCallbacks(inner as DeferredAction)
              }

              // Adds one item whose content combines the completion fragment from outer with the
              // string from inner.
              7 -> {
                  val _this_LazyColumn = p1 as n0.p_2
                  val deviceType = outer as ConnectInstrumentsCompletionFragment
                  n0.p_2.b(_this_LazyColumn, null,
                      androidx.compose.runtime.internal.ComposableLambdaImpl(-687973243, true, CompletionContentItem(deviceType, inner as String)), 3)
              }

              // Builds the instrument setup screen in this order: the instrument image, an
              // optional units item, then one item per setup step.
              8 -> {
                  val __this_LazyColumn = p1 as n0.p_2
                  val state = outer as MutableState<InstrumentState>
                  n0.p_2.b(__this_LazyColumn, null, androidx.compose.runtime.internal.ComposableLambdaImpl(690774453, true, RoundInstrumentImageItem(state)), 3)
                  // The counter is shared with the units item and the step lambda, so step
                  // numbering starts after the units item when there is one. With setup units it
                  // is 1 before the steps; without them it stays 0.
                  var order = Ref.IntRef()
                  val unitsConfig = state.value.instrumentType.setupUnits
                  if (unitsConfig != null) {
                      // The selected unit is used when set; otherwise the value is derived from
                      // the config's unit list.
                      val unit = state.value.selectedUnit ?: kotlin.collections.s_2.p0(unitsConfig.units) as SetupUnit
                      order.element = order.element + 1
                      n0.p_2.b(__this_LazyColumn, null,
                          androidx.compose.runtime.internal.ComposableLambdaImpl(855483929, true, DeviceScreenLambda(order, unitsConfig, unit, inner as AddDeviceViewModel, state, 0)), 3)
                  }
                  val instrumentType = state.value.instrumentType
                  val deviceType = state.value.instrumentType.deviceType
                  // Device types at ordinals 3 and 5 are set up with the primary id, ordinal 4 with the secondary id
                  val address = state.value.let {
                      when (deviceType.ordinal) {
                          3, 5 -> it.primaryId
                          4 -> it.secondaryId
                          else -> null
                      }
                  }
                  // The steps list supplies the count and goes to both selectors (arguments 7 and
                  // 8) and to the item lambda, together with the shared counter.
                  val steps = instrumentType.setupSteps(address)
                  (__this_LazyColumn as n0.g_2).s(steps.size, StyleListItemTypeSelector(steps, 7), StyleListItemTypeSelector(steps, 8),
                      androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, DeviceGroupItemLambda(steps, order, 1)))
              }

              // Shows a header when no instruments are available and the instrument list
              // otherwise. The association card is added after that first item in both cases.
              9 -> {
                  val _this_LazyColumn = p1 as n0.p_2
                  val availableInstuments = outer as MutableState<List<*>>
                  val deviceType = inner as AssociateInstrumentFragment
                  if (availableInstuments.value.isEmpty()) {
                      n0.p_2.b(_this_LazyColumn, null, androidx.compose.runtime.internal.ComposableLambdaImpl(-649053769, true, DevicesHeaderItem(deviceType)), 3)
                  } else {
                      n0.p_2.b(_this_LazyColumn, null,
                          androidx.compose.runtime.internal.ComposableLambdaImpl(757399616, true, InstrumentListContent(availableInstuments, deviceType)), 3)
                  }
                  n0.p_2.b(_this_LazyColumn, null, androidx.compose.runtime.internal.ComposableLambdaImpl(304120988, true, AssociateCardContent(deviceType)), 3)
              }

              10 -> {
                  val it = p1 as DeviceStatus
                  // Matches only the device whose address equals outer. With no warning in inner,
                  // it accepts a status that is null or whose code differs from the
                  // temperature-difference code. With a warning in inner, it accepts only a status
                  // carrying that warning's code. Example: inner null and a status with the
                  // tempDifference code gives false.
                  return it.bleDevice.device.address == (outer as String) && ((inner as Warning?) == null && (it.status == null || it.status?.code != Warning.tempDifference.code) || it.status?.code == (inner as Warning?)?.code)
              }

              // True runs the no-argument callback in outer. False calls the callback in inner
              // with true, not with the received false.
              11 -> {
                  val it = p1 as Boolean
                  if (it) {
                      (outer as () -> Any?).invoke()
                  } else {
                      (inner as (Any?) -> Any?).invoke(true)
                  }
              }

              12 -> {
                  // Hands the result currently held by the source in inner to the target in outer.
                  val it = p1 as Throwable?
                  (outer as ResultTarget).deliver((inner as ResultSource).result)
              }

              // Passes the first unit equal to the received provider to the callback in inner.
              // When no unit matches, the callback is not called.
              13 -> {
                  val title = p1 as StringResIdProvider
                  (outer as SetupUnits).units.find { (it as SetupUnit) == title }?.let {
                      (inner as (Any?) -> Any?).invoke(it)
                  }
              }

              14 -> {
                  // Writes the same value to both states, inner first.
                  val it = p1 as Float
                  (inner as MutableState<Float>).value = it
                  (outer as MutableState<Float>).value = it
              }

              15 -> {
                  // Like branch 14, but the second target in outer is an e0_2 rather than a
                  // MutableState.
                  val it = p1 as Float
                  (inner as MutableState<Float>).value = it
                  (outer as e0_2).value = it
              }

              16 -> {
                  // The state is written before the callback runs, so the callback can already
                  // read the new text from it.
                  val it = p1 as String
                  (outer as MutableState<String>).value = it
                  (inner as (Any?) -> Any?).invoke(it)
              }

              17 -> {
                  val it = p1 as String
                  val dialog = inner as PelviRexDialogFragment
                  // Example: an id of "abc" gives the route "instruments_measurements/abc".
                  val destination = "instruments_measurements/$it"
                  val navController = outer as P2.M_2
                  // The route is handed on before the toolbar is shown. The toolbar action keeps
                  // the same navController and dialog, with action argument 2.
                  navController.q(destination, null)
                  dialog.showSelectGravityToolbar(PelviRexDialogAction(navController, dialog, 2), true)
              }

              18 -> {
                  val it = p1 as ProjectWithData
                  // Returns the value of x0_2.l instead of Unit. That call receives a
                  // LoadRecentRecordingsLambda built from the UUID in outer, the received project
                  // and the view model in inner.
                  return x0_2.l(null, LoadRecentRecordingsLambda(outer as UUID, it, inner as PelviRexViewModel, null), 3)
              }

              // Item types come from ItemContentMapper with NullResultFunction, and each item's
              // content receives the recipes list twice together with the fragment in inner.
              19 -> {
                  val _this_LazyColumn = p1 as n0.p_2
                  val recipes = outer as List<*>
                  val count = recipes.size
                  (_this_LazyColumn as n0.g_2).s(count, null, ItemContentMapper(NullResultFunction.INSTANCE, recipes),
                      androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, RecipeItemComposable(recipes, inner as RecipesFragment, recipes)))
              }

              // The flag becomes true only for a LoadedState and false for every other loading
              // state. The change is logged first, prefixed with the name in outer.
              20 -> {
                  val loadingState = p1 as LoadingState
                  Log.d("bla", "${outer as String} loading state changed to $loadingState")
                  (inner as MutableState<Boolean>).value = loadingState is LoadedState
              }

              else -> {
                  // Any id other than 0 to 20, negatives included, lands here. It adds three items
                  // in fixed order: the shared first item, the screen content with the fragment
                  // and state, then ComposeContentLambda variant 4 with the fragment.
                  val _this_LazyColumn = p1 as n0.p_2
                  n0.p_2.b(_this_LazyColumn, null, ManageDevicesLambdas.firstItem, 3)
                  n0.p_2.b(_this_LazyColumn, null,
                      androidx.compose.runtime.internal.ComposableLambdaImpl(-1315124828, true, app.measure.ui.ScreenContentLambda(outer as ManageDevicesComposeFragment, inner as MutableState<Any?>)), 3)
                  n0.p_2.b(_this_LazyColumn, null,
                      androidx.compose.runtime.internal.ComposableLambdaImpl(897291109, true, ComposeContentLambda(outer as ManageDevicesComposeFragment, 4)), 3)
              }
          }
          // Reached by every branch except 10 and 18.
          return Unit
    }
}
