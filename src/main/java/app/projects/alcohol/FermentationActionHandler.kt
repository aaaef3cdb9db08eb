package app.projects.alcohol

import androidx.lifecycle.viewModelScope
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import com.jalrezo.masterapp.enums.FermentationEnum
import app.project.markModified
import kotlinx.coroutines.launch
import java.util.UUID

public class FermentationActionHandler(
    @JvmField public val model: AlcoholViewModel,
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 handles a chosen formula: nothing happens while no project is loaded.
                val formula: FermentationEnum = argument as FermentationEnum
                val project: Project? = this.model.project.value as Project?
                if (project != null) {
                    // The project update runs in the view model scope with the model's io context.
                    this.model.viewModelScope.launch(this.model.io) {
                        project.fermentationMethod = formula
                        project.markModified()
                        model.localDao.update(project)
                    }
                }

                return Unit
            }
            else -> {
                // Other kinds return the live query for a project id; the cast throws unless
                // localDao is a ProjectRepositoryImpl.
                val id: UUID = argument as UUID
                return (this.model.localDao as ProjectRepositoryImpl).getLive(id)
            }
        }
    }
}
