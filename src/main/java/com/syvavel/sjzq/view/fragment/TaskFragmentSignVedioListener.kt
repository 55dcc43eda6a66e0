/*
 * Loads and plays a reward video for signing in from the task fragment. A loaded ad is stored on
 * the fragment, given an interaction listener and shown after a short delay. Errors and caching
 * both close the progress dialog. A verified reward refreshes the user info, then toasts the last
 * reward, reloads sign data and refreshes the gold display.
 */
package com.syvavel.sjzq.view.fragment

import android.os.Bundle
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.scheduler.Scheduler
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.syvavel.sjzq.R
import com.syvavel.sjzq.analytics.Analytics
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.utils.ToastUtils

class TaskFragmentSignVedioListener(private val fragment: TaskFragment) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String) {
        MicroTalk.closeProgress()
    }

    override fun onRewardVideoCached() {
        MicroTalk.closeProgress()
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        // Stored on the fragment so the delayed show call below can reach it; each new load
        // replaces the previous ad.
        fragment.vedioAd = ad
        // The listener is attached before the show call is queued, so show, skip and reward events
        // reach it.
        fragment.vedioAd?.rewardAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                Analytics.logEvent(fragment.requireActivity(), Config.EVENT.SHOW_SIGN_VEDIO)
            }

            override fun onSkippedVideo() {
                // Skipping earns nothing; the user only sees this warning toast.
                ToastUtils.showToast(fragment.requireActivity(), R.drawable.emoji_bad, "观看完整视频才能获得奖励哦")
            }

            override fun onVideoComplete() {

            }

            override fun onAdVideoBarClick() {

            }

            override fun onVideoError() {

            }

            override fun onAdClose() {

            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {

            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                // Only a verified reward triggers the refresh; a failed verification is dropped
                // with no feedback.
                if (rewardVerify) {
                    Scheduler.delay({
                        // The toast reads mUser inside the requestUserInfo callback; the !! throws
                        // if mUser is still null at that point.
                        fragment.requestUserInfo {
                            ToastUtils.showToast(fragment.requireActivity(), R.drawable.emoji_good, "签到成功，获得${fragment.mUser!!.last_reward}金币")
                            fragment.vm.getSignData()
                            fragment.refreshGold()
                        }
                    }, 1)

                }
            }

        }
        // vedioAd is read again when the delay fires, so it shows whichever ad the fragment holds
        // then, or nothing if it is null.
        Scheduler.delay({
            fragment.vedioAd?.showRewardVideoAd(fragment.requireActivity())
        }, 200)
    }


    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

    }
}
