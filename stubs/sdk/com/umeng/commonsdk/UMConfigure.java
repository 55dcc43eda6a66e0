// Stand-in for the Umeng SDK (com.umeng.commonsdk): keeps the settings init is given, so events can
// carry the channel and the settings can be read back.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    static final String TAG = "UMConfigure";

    private static volatile boolean logEnabled;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;
    private static volatile String pushSecret;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key, String ch, int type, String secret) {
        appKey = key;
        channel = ch;
        deviceType = type;
        pushSecret = secret;
        if (logEnabled) {
            Log.d(TAG, "init appKey=" + key + " channel=" + ch + " deviceType=" + type);
        }
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static String getPushSecret() {
        return pushSecret;
    }
}
