/*
 * Builds small callbacks chosen by kind, each reading its captured target and payload as the type
 * that kind expects. Kinds 0 to 10 draw one piece of Compose UI, often a row or card rendered by a
 * fragment or a shared composable. Several kinds keep a click handler or graph builder in the
 * composer's remembered slot and replace it only when an input changes or the slot is still empty,
 * so one instance survives recompositions. The remaining kind compares nothing visual and returns
 * a Boolean instead of Unit.
 */
package app.styles.navigation

import actions.BoundAction
import activityresult.ResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import com.jalrezo.masterapp.styles.StyleDetailFragment
import deviceitems.DeviceItemRow
import dividers.SectionHeader
import emptyview.EmptyView
import emptyview.LaunchOnClick
import entities.BeerColor
import app.data.model.InstrumentEntity
import app.data.model.RecipeWithStyle
import flows.currentValue
import itemlist.ItemList
import navgraph.NavGraphSetup
import navhost.AppNavHost
import nodes.BaseNode
import nodes.Node
import recipecards.BeerColorItemView
import recipecards.RecipeCard
import resources.localizedString
import routes.StartDestination
import screens.Content
import shapes.FieldShape
import state.ObservableItems
import theme.ListBottomPadding
import tilt.TiltColorMapper

// Kinds 0..10 are composable contents invoked with (composer, changed);
// any other kind compares two nodes against the captured pair.
class ContentLambda(
  val kind: Int,
  val target: Any?,
  val payload: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * p2 is ignored by kinds 0 to 10, and a target or payload of the wrong type for the kind fails
   * with ClassCastException at its cast.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val c = p1 as Composer
        val modifier = Modifier.fillMaxWidth()
        // The grid item supplies both string resource ids, which are resolved through the composer
        // before the fragment's rangeRow draws the row.
        val frag = payload as StyleDetailGridItem
        val titleLabel = localizedString(c, frag.titleResId)
        val unitLabel = localizedString(c, frag.unitResId)
        (target as StyleDetailFragment).rangeRow(modifier, titleLabel, frag.minMax, unitLabel, c, 6)
        Unit
      }

      1 -> {
        val c = p1 as Composer
        Box(Modifier.fillMaxWidth().padding(bottom = ListBottomPadding)) {
          val items = target as ObservableItems
          // An empty list shows the empty view, whose click runs a LaunchOnClick built around the
          // launcher; any items at all go to ItemList instead.
          if (items.isEmpty()) {
            val launcher = payload as ResultLauncher
            val changed = c.changedInstance(launcher)
            var onClick = c.rememberedValue()
            // The handler is rebuilt only when the launcher instance changed or on first
            // composition, while the slot still holds Composer.Empty; otherwise the stored one is
            // reused.
            if (changed || onClick === Composer.Empty) {
              onClick = LaunchOnClick(launcher, 0)
              c.updateRememberedValue(onClick)
            }
            EmptyView(Modifier.clickable(onClick = onClick as () -> Unit), c, 0)
          } else {
            ItemList(items, c, 0)
          }
        }
        Unit
      }

      2 -> {
        val c = p1 as Composer
        OutlinedTextFieldDefaults.Container(
          true, false, target as InteractionSource, null, payload as TextFieldColors,
          FieldShape, 0.dp, 0.dp, c, 100860342, 200,
        )
        Unit
      }

      3 -> {
        val c = p1 as Composer
        // The color unit is read from the settings flow on each run of this content and handed to
        // the recipe card.
        val colorUnit = currentValue(
          (target as BatchDetailFragment).viewModel.dataStoreRepository.colorUnit
        ) as ColorUnit
        RecipeCard(payload as RecipeWithStyle, colorUnit, 0.dp, 0.dp, c, 3072, 4)
        Unit
      }

      4 -> {
        val c = p1 as Composer
        val fragment = target as AssociateInstrumentFragment
        val fragmentChanged = c.changedInstance(fragment)
        val instrument = payload as InstrumentEntity
        // Uses or, not ||, so both instance checks run on every pass; each compares against its
        // own stored value in the composer.
        val invalid = fragmentChanged or c.changedInstance(instrument)
        var onClick = c.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
          onClick = BoundAction(16, fragment, instrument)
          c.updateRememberedValue(onClick)
        }
        fragment.instrumentRow(0, null, c, instrument, onClick as () -> Unit)
        Unit
      }

      5 -> {
        val c = p1 as Composer
        val unitValue = payload as ColorUnit
        BeerColorItemView(target as BeerColor, unitValue, null, c, 0, 4)
        Unit
      }

      6 -> {
        val c = p1 as Composer
        val deviceType = target as DeviceType
        DeviceItemRow(
          deviceType.deviceIcon, deviceType.usesVector, deviceType.deviceName,
          null, null, false, payload as () -> Unit, c, 3072, 48,
        )
        Unit
      }

      7 -> {
        val c = p1 as Composer
        val outer = target as InstrumentEntity
        // Icon, vector flag and name come from the instrument and its type, and the color from
        // TiltColorMapper; the name goes in a different slot of DeviceItemRow than in kind 6.
        val iconResId: Int? = outer.instrumentType.iconResId
        val usesVector = outer.instrumentType.usesVector
        val displayName = outer.displayName
        val color: TiltColor = TiltColorMapper.map(outer)
        val onSelect = payload as Function1<*, *>
        // The handler is rebuilt when the selection callback or the instrument changes, so the
        // click never stays bound to an earlier instrument.
        val invalid = c.changed(onSelect) or c.changedInstance(outer)
        var onClick = c.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
          onClick = BoundAction(28, onSelect, outer)
          c.updateRememberedValue(onClick)
        }
        DeviceItemRow(iconResId, usesVector, null, color, displayName, false, onClick as () -> Unit, c, 0, 36)
        Unit
      }

      8 -> {
        val c = p1 as Composer
        Column(Modifier.fillMaxWidth()) {
          SectionHeader(c, 0)
          val items = target as RecipeWithStyle
          for (project in items.usableProjects) {
            // last() cannot fail on an empty list here because the loop body never runs then;
            // isLast is true for the final entry and for any entry equal to it.
            val isLast = project == items.usableProjects.last()
            (payload as RecipeDetailFragment).BatchListItem(project, isLast, c, 0)
          }
        }
        Unit
      }

      9 -> {
        val c = p1 as Composer
        // The composer keeps this controller, so the same one is returned across recompositions.
        val navController = rememberNavController(emptyArray<Navigator<*>>(), c)
        val onDone = payload as () -> Unit
        val controllerChanged = c.changed(onDone) or c.changedInstance(navController)
        val destination = target as StartDestination
        // The graph builder captures onDone, the controller and the start destination, so a change
        // to any of the three builds a new one.
        val invalid = controllerChanged or c.changed(destination)
        var builder = c.rememberedValue()
        if (invalid || builder === Composer.Empty) {
          builder = NavGraphSetup(6, onDone, navController, destination)
          c.updateRememberedValue(builder)
        }
        AppNavHost(
          navController, target as StartDestination,
          null, null, null, null, null, null, null, null, null,
          builder as Function1<*, *>, c, 0, 0,
        )
        Unit
      }

      10 -> {
        val c = p1 as Composer
        val second = payload as () -> Unit
        // Target and payload are both plain callbacks, handed to Content unchanged.
        Content(target as () -> Unit, second, c, 0)
        Unit
      }

      else -> {
        // No composer here: the result is true only when p1 equals target and p2 equals payload by
        // equals.
        val first = p1 as Node
        val second = p2 as Node
        first == target as BaseNode && second == payload as BaseNode
      }
    }
  }
}
