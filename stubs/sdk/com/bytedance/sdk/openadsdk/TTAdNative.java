// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): loads reward videos. A load posts,
// on the main looper, onRewardVideoAdLoad and then both cached callbacks, or onError when the SDK
// was not initialised with an app id or the slot has no code id.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class TTAdNative {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    static final int ERROR_NO_CODE_ID = 4001;

    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (TTAdSdk.isDebug()) {
            Log.d(TTAdSdk.TAG, "loadRewardVideoAd " + slot);
        }
        if (!TTAdSdk.isInitSuccess()) {
            handler.post(() -> listener.onError(TTAdSdk.ERROR_NOT_INIT, "TTAdSdk is not initialised"));
            return;
        }
        if (TextUtils.isEmpty(slot.getCodeId())) {
            handler.post(() -> listener.onError(ERROR_NO_CODE_ID, "AdSlot has no code id"));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        handler.post(() -> listener.onRewardVideoAdLoad(ad));
        handler.post(listener::onRewardVideoCached);
        handler.post(() -> listener.onRewardVideoCached(ad));
    }
}
