/*
 * Pairs a project with its optional list of instrument associations.
 */
package app.data.model

internal data class ProjectWithInstrumentAssociation(
    val project: Project,
    val instrumentAssociations: ArrayList<InstrumentAssociation>?,
)
