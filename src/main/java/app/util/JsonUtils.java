/*
 * Helpers that write single values and lists into org.json objects and read a JSONArray back as
 * strings. Null inputs add nothing or return null.
 */
package app.util;

import c.b.m0;
import c.b.o0;

import app.model.JsonConvertible;
import app.model.KeyCase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具类
 */
public final class JsonUtils {

    /**
     * 添加基础类型或是被被自动转换为String
     */
    public static <T> void putValue(@m0 JSONObject json, @m0 String name, @o0 T value) throws JSONException {
        // A null value leaves the key absent rather than storing JSON null.
        if (value == null) return;
        if (value instanceof JsonConvertible) {
            json.put(name, ((JsonConvertible) value).toJson());
        } else if (value instanceof KeyCase) {
            // Stored as its name() in lower case, so a name ABC_DEF becomes abc_def.
            json.put(name, ((KeyCase) value).name().toLowerCase());
        } else {
            json.put(name, value);
        }
    }

    /**
     * 添加基础类型List或是被被自动转换为String
     */
    public static <T> void putList(@m0 JSONObject json, @m0 String name, @o0 List<T> value) throws JSONException {
        if (value == null) return;
        JSONArray temp = new JSONArray();
        // Only JsonConvertible elements are converted; all others, KeyCase included, are put as
        // they are, and an empty list stores an empty array.
        for (T t : value) {
            if (t instanceof JsonConvertible) {
                temp.put(((JsonConvertible) t).toJson());
            } else {
                temp.put(t);
            }
        }
        json.put(name, temp);
    }

    public static List<String> toStringList(@m0 JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) return null;
        List<String> result = new ArrayList<>();
        // getString may throw JSONException, which aborts the whole conversion.
        for (int i = 0; i < jsonArray.length(); i++) {
            result.add(jsonArray.getString(i));
        }
        return result;
    }

}
