package app.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import c.b.m0;
import c.b.o0;

import java.io.File;
import java.util.Map;

/**
 * App Apk工具
 */
public final class ApkUtils {

    /**
     * Static helpers only. The private constructor blocks creating instances.
     */
    private ApkUtils() {
    }

    /**
     * 读取 APK 中指定 name 的 meta-data 值
     *
     * @param context 安卓 Context
     * @param name    meta-date name
     * @return 读取不到时返回空
     */
    @o0
    public static String getMetaData(@m0 Context context, @m0 String name) {
        Map<String, String> metaData = readMetaData(context);
        // Null both when the meta-data cannot be read and when the name is absent.
        return metaData == null ? null : metaData.get(name);
    }

    @o0
    private static String getSourceDir(@m0 Context context) {
        String result = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) return null;
            result = appInfo.sourceDir;
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * 从APK文件中读取渠道号，读取不到时返回空
     */
    @o0
    public static String getChannel(@m0 Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 从APK文件中读取渠道号，读取不到时返回默认值
     */
    @o0
    public static String getChannelOrDefault(@m0 Context context, @m0 String defaultVal) {
        // defaultVal is used only when no channel info is found. If the info has a null channel,
        // null is returned.
        ApkChannelInfo info = readApkChannelInfo(context);
        return info == null ? defaultVal : info.getChannel();
    }

    /**
     * 读取 APK 渠道信息
     *
     * @param context 安卓 Context
     * @return 渠道信息, 无法取得 APK 路径或读取不到时返回空
     */
    @o0
    public static ApkChannelInfo readApkChannelInfo(@m0 Context context) {
        String sourceDir = getSourceDir(context);
        // A null or empty source path returns null before any parsing is attempted.
        if (TextUtils.isEmpty(sourceDir)) return null;
        return ApkParser.parseChannelInfo(new File(sourceDir));
    }

    /**
     * 读取 APK 中的 meta-data
     *
     * @param context 安卓 Context
     * @return meta-data, 无法取得 APK 路径或读取不到时返回空
     */
    @o0
    public static Map<String, String> readMetaData(@m0 Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) return null;
        return ApkParser.parseMetaData(new File(sourceDir));
    }

}
