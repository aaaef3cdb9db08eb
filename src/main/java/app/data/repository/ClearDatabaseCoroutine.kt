/*
 * Wipes local data by clearing all tables through the database adapters, then deleting each DAO's
 * rows in turn.
 */
package app.data.repository

suspend fun clearDatabase(repository: UserProvider) {
    repository.databaseAdapters.clearAllTables()
    repository.projectDao.deleteAll()
    repository.recordingCustomValueDao.deleteAllCustom()
    repository.recordingAdditionalValueDao.deleteAllCustom()
    repository.recipeDao.deleteAll()
    repository.instrumentDao.deleteAll()
    repository.instrumentAssociationDao.deleteAll()
}
