package d.d.a.c;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

/** Obfuscated name of utilcode's GsonUtils; each member hands on to it. */
public final class f0 {

    public static String v(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T h(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T i(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static Type n(Type type) {
        return GsonUtils.getListType(type);
    }

    public static Type q(Type rawType, Type... typeArguments) {
        return GsonUtils.getType(rawType, typeArguments);
    }
}
