package app.base

/**
 * Open and empty, so repositories can extend it without implementing anything.
 */
open class BaseRepository
