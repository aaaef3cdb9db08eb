package app.zalranex.ui

import app.data.repository2.ProjectRepositoryImpl
import java.util.UUID

// Kind 0 stores an entered value; any other kind looks up the live project for an id.
class ProjectLookup(private val owner: ZalraNexViewModel, private val kind: Int) : (Any?) -> Any {
    /**
     * Kind 0 needs a String input and kind 1 a UUID; any other input type throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any = when (kind) {
        0 -> {
        val it = input as String
             owner.nameState.value = it
             // Unit is returned so the result fits the Any return type.
             Unit
        }
        else -> {
        val it = input as UUID
             (owner.projectRepository as ProjectRepositoryImpl)
            .getLive(it)
        }
}
}
