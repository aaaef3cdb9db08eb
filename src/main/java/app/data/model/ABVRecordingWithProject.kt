/*
 * Pairs an ABVRecording with its Project so that both are passed around together.
 */
package app.data.model

data class ABVRecordingWithProject(
    val abvRecording: ABVRecording,
    val project: Project,
)
