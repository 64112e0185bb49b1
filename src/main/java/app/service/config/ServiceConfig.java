/*
 * Compile-time constants for the service module: package name, debug flag and build type.
 */
package app.service.config;

/*
 * Service 模块的参数配置项
 */
public final class ServiceConfig {
    public static final String SERVICE_PACKAGE = "com.almefen.service";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
}
