/*
 * Moves one stored project through startFermentation, completeProject and startFermentation again
 * on an in-memory Room database, reading the row back after each step. With the last argument
 * true, the call stores the change. With false, the stored row keeps its old state until update
 * stores the changed project object.
 */
package app.data.repository2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** Picking the original and final gravity recordings moves a project from planned to fermenting to completed. */
@RunWith(RobolectricTestRunner::class)
class ProjectFermentationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = localProjectRepository(context, db)

    @After
    fun close() = db.close()

    @Test
    fun gravityRecordingsDriveTheProjectState() = runBlocking {
        val project = Project(name = "Saison", measureType = MeasureType.densitymeter)
        repository.insert(project)
        // Neither reading is inserted by the test; only their ids are checked on the project.
        val start = ProjectData(id = UUID.randomUUID(), projectId = project.id)
        val end = ProjectData(id = UUID.randomUUID(), projectId = project.id)

        repository.startFermentation(project, start, true)
        repository.get(project.id)!!.let {
            assertEquals(ProjectState.fermenting, it.projectState)
            assertEquals(start.id, it.originalGravityDataId)
        }

        repository.completeProject(project, end, true)
        // A null final reading after a real one leaves end.id stored, as the next assertion shows.
        repository.completeProject(project, null, true)
        repository.get(project.id)!!.let {
            assertEquals(ProjectState.completed, it.projectState)
            assertEquals(end.id, it.finalGravityDataId)
        }

        // without a starting sample the project is planned again; the caller stores it
        repository.startFermentation(project, null, false)
        // Nothing was stored with false, so the row still reads completed.
        assertEquals(ProjectState.completed, repository.get(project.id)!!.projectState)
        // Stores the project object that the previous call changed in memory.
        repository.update(project)
        repository.get(project.id)!!.let {
            assertEquals(ProjectState.planned, it.projectState)
            // The original gravity id is cleared along with the state.
            assertNull(it.originalGravityDataId)
        }
    }
}
