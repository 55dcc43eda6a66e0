// Stand-in for the Tencent GDT ad SDK (com.qq.e.*): the SDK entry point. It keeps the app id, and
// the address the ad network's server would send reward callbacks to (the app server's reward
// callback), read from the system property gdt.reward.callback.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public final class GDTAdSdk {

    /** The app server's reward callback; null sends none (the reward is still given). */
    public static String rewardCallbackUrl = System.getProperty("gdt.reward.callback");

    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return !TextUtils.isEmpty(appId);
    }
}
