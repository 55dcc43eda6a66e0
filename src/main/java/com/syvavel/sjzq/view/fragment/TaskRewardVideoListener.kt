/*
 * Handles reward-video ad callbacks for a TaskFragment: a load or an error closes the progress
 * indicator, caching shows the ad, and the fragment's taskRewarded flag is cleared on show and set
 * on reward.
 */
package com.syvavel.sjzq.view.fragment

import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class TaskRewardVideoListener(val fragment: TaskFragment) : RewardVideoADListener {
    override fun onADLoad() {
        LogUtils.d("showVedio onADLoad")
        MicroTalk.closeProgress()
    }

    override fun onADShow() {
        fragment.taskRewarded = false
    }

    override fun onVideoCached() {
        LogUtils.d("showVedio cached")
        // signVedio must already be set when caching completes, or the !! throws.
        fragment.signVedio!!.showAD()
    }

    override fun onReward(map: MutableMap<String, Any>?) {
        LogUtils.d("showVedio onReward => ${map?.get("transId")}")
        fragment.taskRewarded = true
        // Runs the reward action 3000 ms later and passes it this listener.
        Scheduler.delay(TaskFragmentTencentTaskRewardAction(this), 3000)
    }

    override fun onError(error: AdError?) {
        LogUtils.d("showVedio onError ${error!!.errorMsg},${error.errorCode}")
        MicroTalk.closeProgress()
    }

    override fun onADExpose() {}

    override fun onADClick() {}

    override fun onVideoComplete() {}

    override fun onADClose() {}
}
