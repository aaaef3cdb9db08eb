package entity

/**
 * Common base of the classes stored in the app's database tables.
 */
abstract class AbvRecordEntity
