// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a loaded reward video. Showing it
// plays through onAdShow, onVideoComplete, onRewardVerify, onRewardArrived and onAdClose, each
// posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    private final AdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener rewardAdInteractionListener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public RewardAdInteractionListener getRewardAdInteractionListener() {
        return rewardAdInteractionListener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.rewardAdInteractionListener = listener;
    }

    /**
     * Opens no screen and plays no video, unlike the Pangle SDK, which shows the ad full screen;
     * with no listener set, nothing at all happens.
     */
    public void showRewardVideoAd(Activity activity) {
        if (TTAdSdk.isDebug()) {
            Log.d(TTAdSdk.TAG, "showRewardVideoAd codeId=" + slot.getCodeId() + " on " + activity);
        }
        RewardAdInteractionListener l = rewardAdInteractionListener;
        if (l == null) {
            return;
        }
        handler.post(l::onAdShow);
        handler.post(l::onVideoComplete);
        handler.post(() -> l.onRewardVerify(true, 1, "reward", 0, ""));
        handler.post(() -> l.onRewardArrived(true, 0, null));
        handler.post(l::onAdClose);
    }
}
