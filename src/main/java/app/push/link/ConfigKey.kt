package app.push.link

/**
 * Keys of the user settings written through UserRepository.updateTag.
 */
object ConfigKey {
    const val TAG = "tag"
}
