/*
 * Binds one card in the batch list to a Project. Construction fills the fields with placeholders
 * and shows the project name at once. It then loads the project's active data entries on a
 * background coroutine. With entries, the first one fills value, unit and date; with none, a
 * no-data text and the project's own date are shown. Clicking the card opens the detail fragment
 * for the same project id.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.views.BatchDetailFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.DateUtil
import com.jalrezo.homebrew.utils.MeasurementUnitUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BatchesItemViewModel(activity: MainActivity, view: View, project: Project) : BaseViewModel(activity, view) {

	var name: ObservableField<String>
	var data: ObservableField<String>
	var unit: ObservableField<String>
	var date: ObservableField<String>

	var dataAvailable: ObservableBoolean

	lateinit var project: Project

	init {

		// "N/A" placeholders stay visible until the coroutine finishes. The unit starts empty so
		// nothing shows beside the placeholder.
		name = ObservableField("N/A")
		data = ObservableField("N/A")
		unit = ObservableField("")
		date = ObservableField("N/A")

		dataAvailable = ObservableBoolean(false)

		this.project = project

		name.set(project.name)

		getProjectDatas()
	}

	fun getProjectDatas() {
		GlobalScope.launch {
			val projectDataDatabase = AppDatabase(activity, "projectData")
			// A project with a null id is queried as id 0.
			val projectDatas = projectDataDatabase.projectDataDao().getAllActiveOfProject(project.id?:0)
			projectDataDatabase.close()
			if (projectDatas.isNotEmpty()) {
				dataAvailable.set(true)

				// Only the first entry of the returned list is shown on the card.
				val projectData = projectDatas[0]

				var dataText = MeasurementUnitUtil.getReadableMeasurementValue(activity, projectData.density, projectData.temperature)

				val unitText = MeasurementUnitUtil.getReadableUnit(activity)

				// A manually entered value takes precedence over the measured one
				projectData.manualValue?.let { manualValue ->
					projectData.manualUnit?.let { manualUnit ->
						dataText = MeasurementUnitUtil.getReadableMeasurementValue(manualValue, manualUnit)
					}
				}

				// The unit text always comes from getReadableUnit, even when a manual value
				// replaced the measured dataText.
				data.set(dataText)
				unit.set(unitText)
				date.set(DateUtil.getShortDate(projectData.date))
			} else {
				dataAvailable.set(false)

				// In this branch unit is never set, so it keeps its empty starting value.
				data.set(activity.getString(R.string.project_card_view_no_data))
				date.set(DateUtil.getShortDate(project.date))
			}
		}

	}

	fun onItemClicked() {
		Analytics.logEvent(Constants.Firebase.Tracking.BATCH_OPEN_BATCH, null)

		val detailFragment = BatchDetailFragment()
		// A null id becomes 0 here, matching the query in getProjectDatas.
		detailFragment.projectId = project.id ?: 0

		activity.addFragment(detailFragment)
	}

}
