/*
 * Function object that constructs a fresh UserRepository on each invocation.
 */
package app.mine.vm

import app.repository.UserRepository

object RepositoryProvider : () -> UserRepository {
    override fun invoke(): UserRepository = UserRepository()
}
