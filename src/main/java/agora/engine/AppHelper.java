/*
 * Holder class with only a private constructor, so it cannot be instantiated.
 */
package agora.engine;

public final class AppHelper {
    private AppHelper() {
    }
}
