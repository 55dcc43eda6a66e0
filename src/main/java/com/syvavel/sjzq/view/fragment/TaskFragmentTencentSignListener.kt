/*
 * Handles a Tencent reward video for signing in. Loading closes the progress dialog, and caching
 * shows the ad held in the fragment's signVedio. A reward marks the fragment as rewarded at once
 * and, after a 3000 delay, refreshes the user info, then the sign data and the gold display.
 */
package com.syvavel.sjzq.view.fragment

import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class TaskFragmentTencentSignListener(private val fragment: TaskFragment) : RewardVideoADListener {
    override fun onVideoComplete() {

    }

    override fun onADClick() {

    }

    override fun onADClose() {

    }

    override fun onADShow() {

    }

    override fun onADLoad() {
        LogUtils.d("showVedio onADLoad")
        MicroTalk.closeProgress()
    }

    override fun onVideoCached() {
        LogUtils.d("showVedio cached")
        // signVedio must be set before caching finishes, because the !! throws otherwise.
        fragment.signVedio!!.showAD()
    }

    override fun onError(error: AdError?) {
        // error!! throws if the callback gets a null error, and then the progress dialog stays
        // open.
        LogUtils.d("showVedio onError ${error!!.errorMsg},${error.errorCode}")
        MicroTalk.closeProgress()
    }

    override fun onADExpose() {

    }

    override fun onReward(map: MutableMap<String, Any>?) {
        // The flag is set right away, before the delayed refresh runs.
        fragment.signRewarded = true
        LogUtils.d("showVedio onReward => ${map?.get("transId")}")
        Scheduler.delay({
            fragment.requestUserInfo {
                fragment.vm.getSignData()
                fragment.refreshGold()
            }
        }, 3000)
    }
}
