/*
 * Loads and plays a reward video for a task from the task fragment. A loaded ad is stored on the
 * fragment, wired to an interaction listener and shown after a short delay. Errors and caching
 * close the progress dialog. Unlike the sign-in listener it logs nothing on show. After a verified
 * reward it refreshes the user info, toasts the last reward, refreshes the gold display and
 * reloads the task list.
 */
package com.syvavel.sjzq.view.fragment

import android.os.Bundle
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.scheduler.Scheduler
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.syvavel.sjzq.R
import com.syvavel.sjzq.utils.ToastUtils

class TaskFragmentTaskRewardVedioListener(private val fragment: TaskFragment) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String) {
        MicroTalk.closeProgress()
    }

    override fun onRewardVideoCached() {
        MicroTalk.closeProgress()
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        // Shares the fragment's vedioAd field with the sign-in listener, so a load here replaces
        // any ad stored there.
        fragment.vedioAd = ad
        fragment.vedioAd?.rewardAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {

            }

            override fun onSkippedVideo() {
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
                // An unverified reward is ignored without any message.
                if (rewardVerify) {
                    Scheduler.delay({
                        fragment.requestUserInfo {
                            // mUser!! throws if the user info callback runs while mUser is still
                            // null.
                            ToastUtils.showToast(fragment.requireActivity(), "观看视频结束，获得${fragment.mUser!!.last_reward}金币")
                            fragment.refreshGold()
                            // The task list is reloaded last, after the gold display is refreshed.
                            fragment.vm.getTaskList()
                        }
                    }, 1)

                }
            }

        }
        // The ad is shown 200 after the listener is set, using whatever vedioAd holds when the
        // delay fires.
        Scheduler.delay({
            fragment.vedioAd?.showRewardVideoAd(fragment.requireActivity())
        }, 200)
    }


    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

    }
}
