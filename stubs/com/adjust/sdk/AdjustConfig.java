// Stand-in for the Adjust attribution SDK (an outside analytics service): the configuration the app builds.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public interface OnDeeplinkResponseListener {
        boolean launchReceivedDeeplink(Uri deeplink);
    }

    final Context context;
    final String appToken;
    final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    /**
     * These three setters ignore their argument here, whereas the Adjust SDK stores each in its
     * config.
     */
    public void setLogLevel(LogLevel logLevel) {
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
    }

    public void setSendInBackground(boolean sendInBackground) {
    }
}
