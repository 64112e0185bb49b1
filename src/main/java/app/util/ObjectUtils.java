/*
 * Returns first when it is non-null, otherwise second, which may itself be null.
 */
package app.util;

/**
 * 对象类工具
 */
public final class ObjectUtils {

    /**
     * 返回非空对象
     */
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }

}
