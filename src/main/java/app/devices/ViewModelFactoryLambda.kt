/*
 * Acts as one zero-argument function object whose behaviour is picked by an integer branch fixed
 * at construction, with two untyped captured values that each branch casts to what it needs. Most
 * branches yield a ViewModel provider factory: they force a Lazy ViewModelStoreOwner and take its
 * default factory, falling back to a specific fragment's own default factory. Branch 12 hands a
 * DensityHolder to a DensityObserver callback, branch 14 copies a GraphNode's current state into a
 * Ref.ObjectRef, and branch 25 scans packed metadata words in a B_2 and passes each selected
 * element to a t_2.
 */
package app.devices

import androidx.compose.runtime.t_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.density2.DensityHolder
import app.density2.DensityObserver
import app.graph.GraphNode
import com.jalrezo.masterapp.account.LoginPasswordFragment
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsFragment
import com.jalrezo.masterapp.devices.ui.add.SelectTrackingDeviceTypeFragment
import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment
import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentFragment
import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentRootFragment
import com.jalrezo.masterapp.projects.wort_correction.ProjectZalraNexFragment
import com.jalrezo.masterapp.recipes.add.AddRecipeFragment
import com.jalrezo.masterapp.recipes.add.AddRecipeRootFragment
import com.jalrezo.masterapp.settings.about.AboutFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeDetailFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.alcohol_calculation.AlcoholCalculationFragment
import com.jalrezo.masterapp.settings.calculations.CalculationsSettingsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.EasyDensCalculationSettingsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment
import com.jalrezo.masterapp.settings.calculations.general.views.EnergyCalculationFragment
import com.jalrezo.masterapp.settings.calculations.general.views.GeneralCalculationSettingsFragment
import com.jalrezo.masterapp.settings.calculations.smartref.SmartRefCalculationSettingsFragment
import com.jalrezo.masterapp.tools.items.tds_extract.ToolTdsToExtractFragment
import com.jalrezo.masterapp.tools.items.temperature_calculator.TemperatureConversionFragment
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeFragment
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightConversionFragment
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.WineMultiConversionFragment
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import d0.B_2
import kotlin.jvm.internal.Ref

/**
 * The branch number and the kinds of owner and source must be chosen together at construction;
 * nothing checks the pairing until invoke casts them, and a mismatch fails there with
 * ClassCastException.
 */
class ViewModelFactoryLambda(
  @JvmField val branch:Int,
  @JvmField val owner:Any,
  @JvmField val source:Any,
):()->Any{
  /**
   * Returns a factory for the factory branches and Unit for 12, 14 and 25, so each caller must
   * know which kind of result its branch gives.
   */
  override fun invoke():Any{
    when(branch){
    // If the resolved owner implements HasDefaultViewModelProviderFactory and its factory is not
    // null, that factory wins; otherwise the fragment in owner supplies its own default. The later
    // factory branches repeat this shape and differ only in the fragment type cast.
    0->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as ConnectInstrumentsFragment).defaultViewModelProviderFactory}
    1->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as SelectTrackingDeviceTypeFragment).defaultViewModelProviderFactory}
    2->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as AssociateInstrumentFragment).defaultViewModelProviderFactory}
    3->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as AssociateInstrumentRootFragment).defaultViewModelProviderFactory}
    4->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as ToolTdsToExtractFragment).defaultViewModelProviderFactory}
    5->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as InstrumentsSettingsFragment).defaultViewModelProviderFactory}
    6->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as TemperatureConversionFragment).defaultViewModelProviderFactory}
    7->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as ProjectZalraNexFragment).defaultViewModelProviderFactory}
    8->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as ToolVolumeFragment).defaultViewModelProviderFactory}
    9->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as AddRecipeFragment).defaultViewModelProviderFactory}
    10->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as AddRecipeRootFragment).defaultViewModelProviderFactory}
    11->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as ToolWeightConversionFragment).defaultViewModelProviderFactory}
    12->{
      (owner as DensityObserver).callback.invoke(source as DensityHolder)
      // The callback's own result is dropped; Unit satisfies invoke's Any return type.
      return Unit
    }
    13->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as WineMultiConversionFragment).defaultViewModelProviderFactory}
    // The state is read fresh on each invoke and overwrites whatever element held; the lambda ends
    // in an assignment, so this branch returns Unit.
    14->return(source as GraphNode).currentState().let{newValue->(owner as Ref.ObjectRef<Any?>).element=newValue}
    15->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as FoundBluetoothDevicesFragment).defaultViewModelProviderFactory}
    16->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as AboutFragment).defaultViewModelProviderFactory}
    17->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as AcknowledgeDetailFragment).defaultViewModelProviderFactory}
    18->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as AcknowledgeListFragment).defaultViewModelProviderFactory}
    19->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as AlcoholCalculationFragment).defaultViewModelProviderFactory}
    20->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as ToolsListFragment).defaultViewModelProviderFactory}
    21->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as ToolsResultFragment).defaultViewModelProviderFactory}
    22->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as CalculationsSettingsFragment).defaultViewModelProviderFactory}
    23->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as EasyDensCalculationSettingsFragment).defaultViewModelProviderFactory}
    24->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as TemperatureCoefficientFragment).defaultViewModelProviderFactory}
    25->{
      // b is indexed as the elements and a as an array of Long words, each packing eight one-byte
      // slot markers, so word i covers elements i*8 through i*8+7.
      val set=owner as B_2
      val elements=set.b
      val metadata=set.a
      // Only words 0 through size-2 are read; with size 3, lastIndex is 1 and words 0 and 1 are
      // scanned. An array of fewer than two words gives a negative lastIndex and nothing is
      // visited.
      val lastIndex=metadata.size-2
      if(lastIndex>=0){
        var i=0
        while(true){
          var word=metadata[i]
          // skip metadata groups in which no slot is occupied
          if((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L)!=-0x7f7f7f7f7f7f7f80L){
            // While i is below lastIndex the difference is negative, its inverse is non-negative
            // and the shift gives 0, so count is 8; at i equal to lastIndex the inverse of 0 is
            // -1, the shift gives 1 and count is 7. With lastIndex 1, word 0 yields 8 bytes and
            // word 1 yields 7.
            val count=8-((i-lastIndex).inv() ushr 31)
            for(j in 0 until count){
              // A byte below 128 has its top bit clear, which marks its slot as holding an
              // element.
              if((word and 0xffL)<128L){
                // Example: word 2, byte 3 reads elements[19].
                val o=elements[(i shl 3)+j]
                (source as t_2).t(o)
              }
              // The shift brings the next byte into the low eight bits; only the low byte is
              // tested, so the sign bits filling in from the top never affect a byte that is read.
              word=word shr 8
            }
            // A count below 8 occurs only on the last scanned word, so this ends the scan right
            // after it.
            if(count!=8){
              break
            }
          }
          // Ends the scan when the last word was skipped by the group test, where the inner break
          // never ran.
          if(i==lastIndex){
            break
          }
          i++
        }
      }
      // Unit, as for the other non-factory branches.
      return Unit
    }
    26->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as EnergyCalculationFragment).defaultViewModelProviderFactory}
    27->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as GeneralCalculationSettingsFragment).defaultViewModelProviderFactory}
    // The else after this branch catches every remaining value, negatives included, and resolves
    // the factory with LoginPasswordFragment as fallback.
    28->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as SmartRefCalculationSettingsFragment).defaultViewModelProviderFactory}
    else->return(source as Lazy<ViewModelStoreOwner>).value.let{owner0->(owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:(owner as LoginPasswordFragment).defaultViewModelProviderFactory}
    }
  }
}
