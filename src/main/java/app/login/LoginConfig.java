/*
 * Compile-time constants for the login module: package name, debug flag, build type.
 */
package app.login;

/*
 * 登录模块的参数配置项
 */
public final class LoginConfig {

    public static final String LOGIN_PACKAGE = "com.almefen.login";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
}
