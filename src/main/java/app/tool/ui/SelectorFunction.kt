/*
 * Implements a function from `Any?` to `Any?` whose branch is fixed at construction by `kind`.
 * Each call casts the input to the type its branch expects, so input of another type throws
 * `ClassCastException`. Some branches only check the type and return a constant string or `Unit`,
 * while others read a project field, escape a string, filter a list or inspect a Firebase user.
 * Kinds with no branch, such as 19 to 21, 25, 26 and above 28, fall to the `else` mapping.
 */
package app.tool.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import app.data.model.Project
import app.util.escapeCsv
import app.util.filterByDeviceGroup
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.projects.recordings.composables.mapProjectData
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import com.google.firebase.auth.FirebaseUser
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Groups several small single-argument functions, selected by [kind]. */
class SelectorFunction(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        // Kinds 0 and 1 return the literal "input" once the cast succeeds.
        0 -> {
            input as ToolItem
            "input"
        }
        1 -> {
            input as ToolBeerColorConverterInputItem
            "input"
        }
        2 -> {
            // Key for strings.xml that describes the given fermentation type
            val type = input as FermentationEnum
            "description_$type"
        }
        3 -> {
            input as FermentationEnum
            "description"
        }
        // A null project gives null instead of throwing, because the cast is to the nullable type.
        4 -> (input as Project?)?.fermentationMethod
        5 -> (input as Sequence<*>).iterator()
        6 -> input
        // Needs no cast: it is true only for null input.
        7 -> input == null
        8 -> {
            // Kinds 8 and 9 both escape the string with `escapeCsv`. Null input throws, because
            // the cast is to non-null `String`.
            val csv = input as String
            csv.escapeCsv()
        }
        9 -> {
            val escape = input as String
            escape.escapeCsv()
        }
        // The safe cast turns any element that is not a dispatcher, or null, into null.
        10 -> (input as CoroutineContext.Element?) as? CoroutineDispatcher
        11 -> {
            // Kinds 11, 12, 16, 22, 23 and 24 check the input type, then return `Unit`.
            input as DrawScope
            Unit
        }
        12 -> {
            input as String
            Unit
        }
        13 -> (input as Project?)?.zalraNexFactor
        // Kinds 14 and 15 differ only in the device group they filter by.
        14 -> filterByDeviceGroup(input as List<*>, DeviceGroup.easydens)
        15 -> filterByDeviceGroup(input as List<*>, DeviceGroup.smartref)
        16 -> {
            input as DrawScope
            Unit
        }
        17 -> {
            // Key for strings.xml that describes the given fermentation type
            val type = input as FermentationEnum
            "description_$type"
        }
        18 -> {
            input as FermentationEnum
            "description"
        }
        22 -> {
            input as Float
            Unit
        }
        23 -> {
            input as TextLayoutResult
            Unit
        }
        24 -> {
            input as TextLayoutResult
            Unit
        }
        27 -> {
            // True when the user can sign in with e-mail and password
            val user = input as FirebaseUser?
            user?.providerData?.any { it.providerId == "password" } == true
        }
        28 -> {
            // The user's e-mail, else the first one found at a sign-in provider
            val user = input as FirebaseUser?
            user?.email ?: user?.providerData?.firstOrNull { it.email != null }?.email
        }
        else -> mapProjectData(input as ProjectDataWithProject)
    }
}
