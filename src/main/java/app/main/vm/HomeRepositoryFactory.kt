/*
 * Acts as a no-argument factory function that builds a new HomeRepository on each call.
 */
package app.main.vm

import app.repository.HomeRepository

object HomeRepositoryFactory : () -> HomeRepository {
    override fun invoke(): HomeRepository = HomeRepository()
}
