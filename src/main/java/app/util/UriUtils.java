/*
 * Builds Android Uri values by adding query parameters and encoded path segments to a base Uri or
 * string, and provides mapOf to make ordered parameter maps.
 */
package app.util;

import android.net.Uri;

import c.b.m0;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 统一 Uri 构建处理
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static Uri.Builder appendQueryParams(@m0 Uri.Builder builder, @m0 Map<String, String> params) {
        // Parameters follow the map's iteration order, and appendQueryParameter encodes each key
        // and value.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public static Uri addQueryParams(@m0 Uri uri, @m0 Map<String, String> params) {
        Uri.Builder builder = uri.buildUpon();
        appendQueryParams(builder, params);
        return builder.build();
    }

    public static Uri buildUri(@m0 String baseUrl, @m0 Map<String, String> params) {
        return addQueryParams(Uri.parse(baseUrl), params);
    }

    /**
     * Pairs the args as key then value, in order, into a LinkedHashMap, so mapOf("a","1","b","2")
     * passed to buildUri("/y", ...) gives /y?a=1&b=2. A repeated key keeps its first position but
     * takes the later value, and an odd count throws.
     */
    public static Map<String, String> mapOf(String... args) {
        if ((args.length % 2) != 0) {
            throw new IllegalArgumentException("Odd number of key and Value");
        }
        final Map<String, String> pairs = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            pairs.put(args[i], args[i + 1]);
        }
        return pairs;
    }

    public static Uri appendPaths(@m0 Uri uri, @m0 String... paths) {
        Uri.Builder builder = uri.buildUpon();
        for (String path : paths) {
            // Segments are appended without encoding, so callers must pass text that is already
            // encoded.
            builder.appendEncodedPath(path);
        }
        return builder.build();
    }

    public static Uri buildPathUri(@m0 String basePath, @m0 String... paths) {
        return buildPathBuilderFromString(basePath, paths).build();
    }

    public static Uri.Builder buildPathBuilder(@m0 Uri uri, @m0 String... paths) {
        Uri.Builder builder = uri.buildUpon();
        for (String path : paths) {
            builder.appendEncodedPath(path);
        }
        return builder;
    }

    public static Uri.Builder buildPathBuilderFromString(@m0 String basePath, @m0 String... paths) {
        return buildPathBuilder(Uri.parse(basePath), paths);
    }

}
