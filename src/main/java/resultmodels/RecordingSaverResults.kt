package resultmodels

/** The result screen's view of the tool result that RecordingSaver holds. */
typealias RecordingSaverResults = app.recording.RecordingSaver
