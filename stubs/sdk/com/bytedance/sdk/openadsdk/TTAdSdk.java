// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the SDK entry point. init keeps the
// config, start reports whether init was called with an app id, getAdManager hands out the manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static final String TAG = "TTAdSdk";
    static final int ERROR_NOT_INIT = 4000;

    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        if (adConfig.isDebug()) {
            Log.d(TAG, "init appId=" + adConfig.getAppId()
                    + " allowShowNotify=" + adConfig.isAllowShowNotify()
                    + " directDownloadNetworkType=" + Arrays.toString(adConfig.getDirectDownloadNetworkType())
                    + " supportMultiProcess=" + adConfig.isSupportMultiProcess());
        }
    }

    /**
     * In this stub, success depends only on init having had a non-empty app id and comes on the
     * next main-looper turn, whereas the SDK does its own setup before answering.
     */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isInitSuccess()) {
                callback.success();
            } else {
                callback.fail(ERROR_NOT_INIT, "TTAdSdk.init was not called with an appId");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static boolean isInitSuccess() {
        return config != null && !TextUtils.isEmpty(config.getAppId());
    }

    static boolean isDebug() {
        return config != null && config.isDebug();
    }
}
