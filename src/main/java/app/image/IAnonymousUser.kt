/*
 * Lets an implementer report an anonymous user; the default is false.
 */
package app.image

interface IAnonymousUser {
    val isAnonymousUser: Boolean
        get() = false
}
