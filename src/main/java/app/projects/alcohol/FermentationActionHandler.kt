package app.projects.alcohol

import androidx.lifecycle.viewModelScope
import app.crashreport.UiHelper
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import com.jalrezo.masterapp.enums.FermentationEnum
import coroutines.CoroutineLauncher
import java.util.UUID

public class FermentationActionHandler(
    @JvmField public val model: ProjectViewModel,
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 handles a chosen formula: the event is always posted, and nothing else
                // happens while no project is loaded.
                val formula: FermentationEnum = argument as FermentationEnum
                UiHelper.postEvent()
                val project: Project? = this.model.project.value as Project?
                if (project != null) {
                    // The recipe update runs in the view model scope with the model's io context.
                    CoroutineLauncher.launch(this.model.viewModelScope, this.model.io, null, RecipeViewModel(this.model, project, formula, null), 2)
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
