/*
 * Builds the choose-project view model from an in-memory Room database for each test instance and
 * a file-backed preference store, binds it to the choose-project layout, and checks the
 * empty-state views. bind() waits until both the project count and the project list have loaded,
 * then notifies one more property so the empty-state expressions are evaluated against the loaded
 * values. One test binds with no rows. The other inserts a project first, before bind(), so that
 * the first load already includes it.
 */
package app.ui.binding

import analytics.SettingsRepository
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.chooseproject.ChooseProjectViewModel
import app.data.model.Project
import app.data.repository2.localProjectRepository
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil
import java.io.File

/** The choose-project sheet shows its empty state from the view model's project count and list. */
@RunWith(RobolectricTestRunner::class)
class ProjectListBindingTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).build()
    private val repository = localProjectRepository(activity, db)

    @After
    fun close() = db.close()

    private fun bind(): ProjectListBinding {
        val settings = SettingsRepository(activity, Json,
            PreferenceDataStoreFactory.create { File(activity.filesDir, "choose.preferences_pb") })
        val viewModel = ChooseProjectViewModel(settings, repository)
        // Observed with a no-op so that projectCount has an active observer from the start; the
        // wait below needs its value to become non-null.
        viewModel.projectCount.observe(activity) { }
        val binding = ProjectListBinding(LayoutInflater.from(activity).inflate(R.layout.fragment_choose_project, null))
        binding.lifecycleOwner = activity
        binding.setVariable(137, viewModel)
        idleUntil("the project count and list load") {
            binding.executePendingBindings()
            viewModel.projectCount.value != null && viewModel.projects.value != null
        }
        // Property id 15 is notified once both values exist, forcing a rebind that reads them; the
        // earlier passes may have run while either value was still null.
        viewModel.notifyPropertyChanged(15)
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun noProjectsShowTheEmptyState() {
        val binding = bind()
        assertEquals(View.VISIBLE, binding.emptyStateContainer.visibility)
        assertEquals(View.VISIBLE, binding.emptyText.visibility)
    }

    @Test
    fun anActiveProjectHidesTheEmptyState() {
        // Inserted before bind(), so the count and the list loaded during the wait already contain
        // this row.
        runBlocking { repository.insert(Project(name = "Lager", measureType = MeasureType.densitymeter)) }
        val binding = bind()
        assertEquals(View.GONE, binding.emptyStateContainer.visibility)
        assertEquals(View.GONE, binding.emptyText.visibility)
    }
}
