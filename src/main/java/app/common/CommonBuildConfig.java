/*
 * Compile-time constants for a release build with debugging turned off.
 */
package app.common;

/**
 * 构建配置
 */
public final class CommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.common";
  public static final String BUILD_TYPE = "release";
}
