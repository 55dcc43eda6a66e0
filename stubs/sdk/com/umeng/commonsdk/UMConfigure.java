// Stand-in for the Umeng SDK (com.umeng.commonsdk): keeps the channel init is given, so events can
// carry it.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    static final String TAG = "UMConfigure";

    private static volatile boolean logEnabled;
    private static volatile String channel;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key, String ch, int type, String secret) {
        channel = ch;
        if (logEnabled) {
            Log.d(TAG, "init appKey=" + key + " channel=" + ch + " deviceType=" + type);
        }
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static String getChannel() {
        return channel;
    }
}
