/*
 * Declares the three screens of the recording picker's navigation graph as a NavGraphBuilder
 * block. The source chooser at select_source leads to the SmartRef list when manual entry is
 * chosen, and the instrument route takes the instrument id as a path argument. All screens receive
 * the same fragment and controller, and the State holders are passed through unread, so the
 * screens read their current values.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.TiltColor
import app.data.model.InstrumentEntity

/**
 * Keeps Compose State holders, not values, so each screen sees the latest data when it recomposes.
 */
class RecordingsNavGraphBuilder(
    private val navController: NavController,
    private val fragment: PelviRexDialogFragment,
    private val recordingsState: State<List<ProjectDataWithProject>?>,
    private val instrumentsState: State<List<InstrumentEntity>>,
    private val allRecordingsState: State<List<ProjectDataWithProject>?>,
    private val tiltColorState: State<TiltColor?>
) : (NavGraphBuilder) -> Unit {
    override fun invoke(
        navGraphBuilder: NavGraphBuilder
    ) {
        // Every transition, including back navigation, is a plain fade.
        navGraphBuilder.composable(
            "select_source",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() },
        ) { navBackStackEntry ->
            ChooseSourceDialog(
                navController,
                fragment = fragment,
                recordingsState = recordingsState,
                instrumentsState = instrumentsState,
                onSelectManual = {
                    navController.navigate("smartref_measurements")
                },
            )
        }

        // It shares recordingsState with the source dialog.
        navGraphBuilder.composable("smartref_measurements") {
            SmartRefRecordingsScreen(
                fragment = fragment,
                navController = navController,
                recordingsState = recordingsState,
                tiltColorState = tiltColorState,
            )
        }

        // The instrument id comes from the route's path segment as a string, and it is null if the
        // entry has no arguments. This screen gets allRecordingsState instead of the
        // recordingsState used by the other two.
        navGraphBuilder.composable(
            "instruments_measurements/{instrumentId}",
        ) { backStackEntry ->
            InstrumentRecordingsScreen(
                fragment = fragment,
                navController = navController,
                instrumentId = backStackEntry.arguments?.getString("instrumentId"),
                recordingsState = allRecordingsState,
                tiltColorState = tiltColorState,
            )
        }
    }
}
