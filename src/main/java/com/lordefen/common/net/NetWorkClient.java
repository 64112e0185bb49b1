/*
 * Holds the app's server settings in static fields and gives out Retrofit service proxies from one
 * client built lazily. The first create call builds the client with double-checked locking, and
 * build reads baseUrl only at that moment, so the settings must be in place before any service is
 * made; a later setBaseUrl does not change the client. Each request passes through the three
 * interceptors in the order they are added.
 */
package com.lordefen.common.net;

import com.google.gson.Gson;
import com.lordefen.common.net.interceptor.BaseInterceptor;
import com.lordefen.common.net.interceptor.MoreUrlInterceptor;
import com.lordefen.common.net.interceptor.TokenInterceptor;
import com.lordefen.lib_base.net.adapter.FlowCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client. The static settings are filled in at start (AppInitializer);
 * the client is built on first use from baseUrl, or from the system property "dino.server" when
 * that is set (tests point the app at a local server with it).
 */
public class NetWorkClient {

    public static String baseUrl = "";
    public static String officialDinoId = "";
    public static int IM_APP_ID = 0;
    public static boolean isProductEnvironment = false;
    public static boolean openOptimization = false;

    /** Kotlin callers read this field; the Retrofit client behind it is built on first use. */
    public static final NetWorkClient instance = new NetWorkClient();

    /**
     * volatile makes a thread that sees this field non-null also see the fully built Retrofit,
     * which the unlocked check in create relies on.
     */
    private volatile Retrofit retrofit;

    private NetWorkClient() {
    }

    private Retrofit build() {
        // The property replaces the baseUrl field itself, so getBaseUrl afterwards returns the
        // property's server.
        String server = System.getProperty("dino.server");
        if (server != null && !server.isEmpty()) {
            baseUrl = server;
        }
        // Each request runs through MoreUrlInterceptor, BaseInterceptor and TokenInterceptor in
        // that order, with fifteen-second limits for connecting, reading and writing.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new MoreUrlInterceptor())
                .addInterceptor(new BaseInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();
        // Retrofit fails here unless baseUrl is a valid URL ending in '/'; call adapters are tried
        // in the order added, Flow before RxJava2.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static NetWorkClient getInstance() {
        return instance;
    }

    public <T> T create(Class<T> service) {
        // Double-checked locking: the lock is taken only while the client is still null, and the
        // second check stops two threads from both building it.
        if (retrofit == null) {
            synchronized (this) {
                if (retrofit == null) {
                    retrofit = build();
                }
            }
        }
        return retrofit.create(service);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Has effect only before the first create; after that the built client keeps its base URL.
     */
    public static void setBaseUrl(String baseUrl) {
        NetWorkClient.baseUrl = baseUrl;
    }

    public static String getOfficialDinoId() {
        return officialDinoId;
    }

    public static void setOfficialDinoId(String officialDinoId) {
        NetWorkClient.officialDinoId = officialDinoId;
    }

    public static int getIM_APP_ID() {
        return IM_APP_ID;
    }

    public static void setIM_APP_ID(int imAppId) {
        IM_APP_ID = imAppId;
    }

    public static boolean isProductEnvironment() {
        return isProductEnvironment;
    }

    public static void setProductEnvironment(boolean productEnvironment) {
        isProductEnvironment = productEnvironment;
    }

    public static boolean isOpenOptimization() {
        return openOptimization;
    }

    public static void setOpenOptimization(boolean open) {
        openOptimization = open;
    }
}
