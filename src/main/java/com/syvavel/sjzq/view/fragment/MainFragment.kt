/*
 * Drives the home screen, which shows the clock, a greeting, a sleep button, a collectable coin
 * and the user's gold balance. It keeps all of this in step with a cached User record. onViewReady
 * binds the view model and registers for EventBus events. A LoginEvent leads to checkShowContent,
 * which loads the user through refreshView and then starts a one-second Timer whose ticks count
 * down the sleep window and restyle the screen. Sleep start and end, pull-to-refresh and
 * red-packet rewards call the server, store the returned user through DbManager and then redraw
 * through refreshView.
 */
package com.syvavel.sjzq.view.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.syvavel.sjzq.R
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.databinding.MainFragmentBinding
import com.syvavel.sjzq.event.GetRedPacketEvent
import com.syvavel.sjzq.event.LoginEvent
import com.syvavel.sjzq.event.MainCategoryToastEvent
import com.syvavel.sjzq.event.PullDoneEvent
import com.syvavel.sjzq.event.RecvGoldEvent
import com.syvavel.sjzq.event.RefreshTaskEvent
import com.syvavel.sjzq.event.RefreshUserEvent
import com.syvavel.sjzq.event.ShowRedPacketEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.resp.RequestUserInfoResp
import com.syvavel.sjzq.http.resp.SleepResp
import com.syvavel.sjzq.http.service.SleepService
import com.syvavel.sjzq.http.service.UserService
import com.syvavel.sjzq.listener.InterOnClickListener
import com.syvavel.sjzq.model.User
import com.syvavel.sjzq.utils.AnimateUtils
import com.syvavel.sjzq.utils.DateUtil
import com.syvavel.sjzq.utils.SoundPlayUtils
import com.syvavel.sjzq.utils.ToastUtils
import com.syvavel.sjzq.view.dialog.AlertDialog
import com.syvavel.sjzq.view.dialog.FinishSleepDailog
import com.syvavel.sjzq.view.dialog.RecvGoldDialog
import com.syvavel.sjzq.view.dialog.RedPacketDialog
import com.syvavel.sjzq.view.dialog.RuleDialog
import com.syvavel.sjzq.view.refresh.PullToRefreshLayout
import com.syvavel.sjzq.viewmodel.MainCategoryViewModel
import com.syvavel.sjzq.wxapi.WxMain
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.droidsonroids.gif.GifDrawable

/**
 * 首页
 */
class MainFragment : BaseFragment<MainFragmentBinding>() {

    /**
     * Set in onViewReady; the coin click handler, the timer tick and the red-packet callbacks all
     * call it, so none of them may run before onViewReady.
     */
    lateinit var vm: MainCategoryViewModel
    var bgetRedPackage: Boolean = false
    /**
     * Cached copy of the stored user, reloaded by refreshView, recvGold and refreshUser; the timer
     * tick edits its showTime and isInSleepTime in memory only.
     */
    var user: User? = null
    /**
     * Replaced rather than reused by startCount, because a cancelled java.util.Timer rejects any
     * further schedule call.
     */
    var timeCount = Timer()
    var vedioAd: TTRewardVideoAd? = null
    var newFullScreen: TTFullScreenVideoAd? = null
    var mTecentRewardAD: RewardVideoAD? = null
    /**
     * Reset before each RewardVideoAD load and set in onReward, so onADClose can tell a finished
     * view from an early close.
     */
    var redPackageRewarded = false
    /**
     * One-shot flag: it is set after the first qualifying tick even when Config.showProduct is
     * false, so the red-packet check is tried at most once per fragment instance.
     */
    var hasRedPacketChecked = false //是否已检测过红包任务
    /**
     * True only between onResume and onPause; the timer tick uses it so the red-packet check never
     * fires while the screen is in the background.
     */
    var isActive = false

    /**
     * Keeps the loading view up until checkShowContent swaps in the content, and sets up pull-down
     * refresh only, since pull-up and load-more are both disabled.
     */
    fun initView() {
        binding?.let {
            it.loaddingView.showLoading()
            it.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
                override fun canRefresh(): Boolean {
                    return true
                }

                override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                    // Waits 200 ms before the request; requestUserInfo itself calls refreshFinish
                    // on both success and failure to end the pull gesture.
                    Scheduler.delay({
                        LogUtils.d("pull => onRefresh")
                        requestUserInfo()
                    }, 200)
                }

                override fun canOnLoadMore(): Boolean {
                    return false
                }

                override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {

                }

            })
            it.refresh.setPullUpEnable(false)
            it.refresh.setPullDownEnable(true)
            AnimateUtils.runTranslateBounce(it.bb1Layout, 15, 4000)
        }
    }

    /**
     * Reloads the user from DbManager and redraws every static part of the screen; it must run
     * before startCount, whose tick dereferences user with !!.
     */
    fun refreshView() {
        user = DbManager.INSTANCE?.userInfo()
        binding?.let {
            it.gold.setImageAssetsFolder("lottie/")
            it.gold.setAnimation("gold.json")
            it.gold.loop(true)
            it.gold.playAnimation()
            it.date.setText(DateUtil.date2Str())
            val date = Date()
            // Hours 0–11 count as morning and 12–18 as afternoon, both using the day theme; 19–23
            // use the night theme. For example, 18:45 has hours 18 and stays in day mode, while
            // 19:00 switches to night.
            if (date.hours < 12) {
                it.tips.setText("上午好")
                changeDayNight(0)
            } else if (date.hours >= 12 && date.hours <= 18) {
                it.tips.setText("下午好")
                changeDayNight(0)
            } else {
                it.tips.setText("晚上好")
                changeDayNight(1)
            }
            if (user!!.isInSleepTime)
                println("睡眠还剩 ${DateUtil.convertMillion(user!!.showTime)}结束")
            else println("下次睡眠 ${DateUtil.convertMillion(user!!.showTime)}")
            it.sleepBtn.setOnClickListener(sleepListener)
            refreshGold()
            it.rule.setOnClickListener {
                RuleDialog(requireActivity()).show()
            }
            it.share.setOnClickListener {
                share()
            }
            it.curGold.setText(user!!.balance.toString())
            refreshGold()
        }
    }

    /**
     * Handles a coin tap: it asks the view model to grant the gold, hides the coin, and stores the
     * tap time so that canShowGold stays false for the next 30 minutes.
     */
    private class RefreshGoldClickListener(val fragment: MainFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.vm.recGold()
            fragment.binding?.let {
                it.coin1.visibility = View.GONE
            }
            ShareData.putLong(Config.SHAREDATA.COIN1_TIME, System.currentTimeMillis())
        }
    }

    /**
     * Shows the coin only once its cool-down has passed, attaching a new click listener each time
     * it is made visible.
     */
    fun refreshGold() {
        binding?.let {
            if (canShowGold(Config.SHAREDATA.COIN1_TIME)) {
                it.coin1.visibility = View.VISIBLE
                it.coin1.setOnClickListener(RefreshGoldClickListener(this))
            } else it.coin1.visibility = View.GONE
        }
    }

    /**
     * The cool-down is 30 × 60 × 1000 = 1,800,000 ms. If a tap was stored at time T, the check is
     * false at T + 1,799,999 and true from T + 1,800,000 onward.
     */
    fun canShowGold(key: String): Boolean {
        val last = ShareData.getLong(key)
        return System.currentTimeMillis() - last >= 30 * 60 * 1000
    }

    /**
     * Cancels and purges the old Timer before creating a new one, so repeated logins never leave
     * two tickers updating the same views.
     */
    fun startCount() {
        timeCount.let {
            it.cancel()
            it.purge()
        }
        timeCount = Timer()
        // Runs immediately and then every 1000 ms on the Timer's own thread. Each tick hands its
        // work to Scheduler.handler instead of touching views from that thread.
        timeCount.schedule(object : TimerTask() {
            override fun run() {
                Scheduler.handler.post {
                    binding!!.date.setText(DateUtil.date2Str())
                    binding!!.time.setText(DateUtil.date2Str(Date(), "HH:mm"))
                    // Counts the remaining time down by one second and clamps it at zero. For
                    // example, 2500 becomes 1500, then 500, then 0 rather than −500.
                    user!!.showTime = (user!!.showTime - 1000).coerceAtLeast(0L)
                    println("showTime => ${user!!.showTime}")
                    // The red-packet check waits until the user is registered, no MicroTalk dialog
                    // is showing and the fragment is resumed; it then runs at most once because of
                    // hasRedPacketChecked.
                    if (!hasRedPacketChecked && DbManager.INSTANCE!!.hasRegister() && !MicroTalk.isDialogShowing() && isActive) {
                        if (Config.showProduct)
                            vm.checkRedPacketTask()
                        hasRedPacketChecked = true
                    }
                    // Inside the sleep window, an empty anaytise_id means no sleep session has
                    // been started, so the button offers to start one. Otherwise it offers to end
                    // the session and shows the time slept since lastSleepStartTime.
                    if (user!!.isInSleepTime) {
                        if (TextUtils.isEmpty(user!!.anaytise_id)) {
                            changeAnim(0)
                            binding!!.sleepText2.visibility = View.GONE
                            binding!!.sleepText1.text = "开始睡觉"
                        } else {
                            changeAnim(1)
                            binding!!.sleepText2.visibility = View.VISIBLE
                            binding!!.sleepText1.text = "结束睡觉"
                            binding!!.sleepText2.text =
                                "已睡 ${DateUtil.convertMillion(Date().time - user!!.lastSleepStartTime.time)}"
                        }
                    } else {
                        changeAnim(0)
                        binding!!.sleepText2.visibility = View.GONE
                        // When the countdown reaches zero, this tick only flips isInSleepTime; the
                        // next tick takes the branch above and shows the start-sleep label.
                        if (user!!.showTime == 0L) {
                            user!!.isInSleepTime = true
                        } else binding!!.sleepText1.text =
                            "${DateUtil.convertMillion(user!!.showTime)} 后开启"
                    }
                    binding!!.sleepTips.text = user!!.sleepTips
                    // Reapplies the greeting every tick so the theme changes when the hour crosses
                    // 12 or 19 while the screen stays open; changeDayNight skips the work when
                    // nothing changed.
                    val date = Date()
                    if (date.hours < 12) {
                        binding!!.tips.setText("上午好")
                        changeDayNight(0)
                    } else if (date.hours >= 12 && date.hours <= 18) {
                        binding!!.tips.setText("下午好")
                        changeDayNight(0)
                    } else {
                        binding!!.tips.setText("晚上好")
                        changeDayNight(1)
                    }
                }
            }

        }, 0, 1000)
    }

    /**
     * Starts at −1 so that the first changeAnim call, with either 0 or 1, always loads a GIF.
     */
    var lastAnimState = -1

    /**
     * Type 0 shows the day GIF and any other value shows the night GIF. The early return keeps the
     * one-second tick from decoding a new GifDrawable each time.
     */
    fun changeAnim(type: Int) {
        if (type == lastAnimState) return
        lastAnimState = type
        if (type == 0) {
            val gif = GifDrawable(requireContext().resources, R.drawable.day_dog)
            binding!!.anim.setImageDrawable(gif)
        } else {
            val gif = GifDrawable(requireContext().resources, R.drawable.night_dog)
            binding!!.anim.setImageDrawable(gif)
        }
    }

    /**
     * Starts at −1 so that the first changeDayNight call always applies a theme.
     */
    var lastDayState = -1

    /**
     * Type 0 applies the day background with a single text colour, and any other value applies the
     * night background with white text; a repeated type is skipped.
     */
    fun changeDayNight(type: Int) {
        if (type == lastDayState) return
        lastDayState = type
        if (type == 0) {
            val color = Color.parseColor("#40753B")
            binding!!.let {
                it.title.setTextColor(color)
                it.dayBg.setImageResource(R.drawable.day_bg)
                it.time.setTextColor(color)
                it.date.setTextColor(color)
                it.tips.setTextColor(color)
                it.sleepTips.setTextColor(color)
                it.curGold.setTextColor(color)

            }
        } else {
            val color = Color.parseColor("#ffffff")
            binding!!.let {
                it.title.setTextColor(color)
                it.dayBg.setImageResource(R.drawable.night_bg)
                it.time.setTextColor(color)
                it.date.setTextColor(color)
                it.tips.setTextColor(color)
                it.sleepTips.setTextColor(color)
                it.curGold.setTextColor(color)
            }
        }
    }


    /**
     * Chooses the action from anaytise_id: when it is empty a sleep is started straight away,
     * otherwise a FinishSleepDailog asks first and only choice 0 ends the sleep.
     */
    var sleepListener = object : InterOnClickListener() {
        override fun onClick() {
            if (TextUtils.isEmpty(user!!.anaytise_id)) startSleep()
            else {
                FinishSleepDailog().show(this@MainFragment.requireActivity()) { i ->
                    if (i == 0)
                        endSleep()
                }
            }
        }
    }

    /**
     * Shows a progress indicator, posts the start request on the io scheduler and handles the
     * reply on the main thread. The indicator is closed on success, on a non-OK status and on a
     * network error alike.
     */
    fun startSleep() {
        MicroTalk.showProgress(requireActivity())
        RetrofitManager
            .instance
            .create(SleepService::class.java)
            .startSleep(DbManager.INSTANCE!!.getUserId()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The body is parsed by hand with fastjson. Only an OK status replaces the stored
                // user and redraws; any other status just shows the server message in an alert.
                val resp = JSONObject.parseObject(it, SleepResp::class.java)
                if (resp.status == Config.RESP.OK) {
                    DbManager.INSTANCE!!.insertUser(resp.user)
                    ToastUtils.showToast(activity, R.drawable.emoji_nice, resp.msg)
                    refreshView()
                    if (Config.showAd) {
                    }
                } else {
                    showAlertDialog(resp.msg)
                    Scheduler.delay(
                        {
                            if (Config.showAd) {
                            }
                        }, 1500
                    )
                }
                MicroTalk.closeProgress()
            }) {
                MicroTalk.closeProgress()
                ToastUtils.showToast(activity, "网络错误")
            }
    }

    fun showAlertDialog(
        msg:String
    ) {
        val dialog = AlertDialog(requireActivity())
        dialog.setMessage(msg)
        dialog.show()
    }

    /**
     * Ends the sleep through the same request flow as startSleep. An OK status posts a
     * RefreshTaskEvent so task lists reload, and the toast reports the gold the server returned.
     */
    fun endSleep() {
        MicroTalk.showProgress(requireActivity())
        RetrofitManager
            .instance
            .create(SleepService::class.java)
            .endSleep(DbManager.INSTANCE!!.getUserId()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, SleepResp::class.java)
                if (resp.status == Config.RESP.OK) {
                    EventBus.getDefault().post(RefreshTaskEvent())
                    ToastUtils.showToast(
                        requireActivity(),
                        R.drawable.emoji_se,
                        "睡觉结束，获得${resp.gold}金币,不要忘记领取睡眠任务奖励哦~"
                    )
                } else {
                    showAlertDialog(resp.msg)
                    Scheduler.delay(
                        {
                            if (Config.showAd) {
                            }
                        }, 1500
                    )
                }
                // Runs for both OK and non-OK replies, so the stored user always follows what the
                // server returned before the screen is redrawn.
                DbManager.INSTANCE!!.insertUser(resp.user)
                refreshView()
                if (Config.showAd) {}
                MicroTalk.closeProgress()
            }) { MicroTalk.closeProgress() }
    }


    override fun onInit() {
        initView()
    }

    override fun getLayoutRes() = R.layout.main_fragment

    /**
     * Registers with EventBus before the view model exists, so any event handler that uses vm
     * depends on vm being assigned a few lines later. The view model is keyed by this class's
     * simple name.
     */
    override fun onViewReady() {
        EventBus.getDefault().register(this)
        val factory = MainCategoryViewModel.ViewModelFactory(requireActivity().application)
        binding!!.let {
            it.setLifecycleOwner(this)
            it.vm = ViewModelProvider(this, factory).get(javaClass.simpleName, MainCategoryViewModel::class.java)
            vm = it.vm!!
        }
    }

    /**
     * Unregisters from EventBus and stops the ticker so that neither keeps calling into this
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        timeCount.cancel()
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        LogUtils.d("mainfragment onResume")
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        LogUtils.d("mainfragment onPause")
    }

    /**
     * Login is the only trigger shown here for revealing the content and starting the timer.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogin(event: LoginEvent) {
        checkShowContent()
    }

    /**
     * Only state 0 opens the unopened red-packet dialog. Its callback does nothing if the dialog
     * was closed. With ads on, the reward comes after a RewardVideoAD or TTAdNative video, chosen
     * by whether the TENCENT setting equals ACTIVE; with ads off, the reward is requested straight
     * away.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun showRedPacket(event: ShowRedPacketEvent) {
        if(event.state == 0) {
            RedPacketDialog(requireActivity(), false, {
                if (!RedPacketDialog.isClosed) {
                    if (Config.showAd) {
                        if (Config.ADControler.TENCENT == Config.ADControler.ACTIVE) {
                            showTecentRewardVedio()
                        }
                        else
                            showTTARewardVedio()
                        ToastUtils.showToast(requireActivity(), R.drawable.emoji_se, "看完视频将获得1000~10000金币红包")
                    } else {
                        vm.getRedPacketTask()
                    }

                }
            }).show(null)
        }
    }

    /**
     * 拉取奖励视频信息
     */
    fun showTecentRewardVedio() {
        // Loads a reward video and shows it as soon as it is cached. The reward is requested in
        // onReward, so a user who closes the video early gets only the warning toast.
        LogUtils.d("showRedPackageVedio start")
        MicroTalk.showProgress(requireActivity())
        redPackageRewarded = false
        mTecentRewardAD =
            RewardVideoAD(requireActivity(), Config.TENCENT.RED_PACKAGE, object : RewardVideoADListener {
                override fun onADLoad() {
                    LogUtils.d("showRedPackageVedio loaded")
                }

                override fun onVideoCached() {
                    MicroTalk.closeProgress()
                    LogUtils.d("showRedPackageVedio onVideoCached")
                    mTecentRewardAD!!.showAD()
                }

                override fun onADShow() {
                }

                override fun onADExpose() {
                }

                override fun onReward(map: Map<String, Any?>?) {
                    redPackageRewarded = true
                    vm.getRedPacketTask()
                }

                override fun onADClick() {
                }

                override fun onVideoComplete() {
                }

                override fun onADClose() {
                    // Plays sound 12 when no reward was earned and sound 9 when it was.
                    if (!redPackageRewarded) {
                        ToastUtils.showToast(requireActivity(),"观看完整视频才可以获得奖励呢~")
                        SoundPlayUtils.play(12)
                    } else SoundPlayUtils.play(9)
                }

                // Closes the progress indicator on a load error; no reward is requested in that
                // case.
                override fun onError(error: AdError?) {
                    MicroTalk.closeProgress()
                    LogUtils.d("showRedPackageVedio error = ${error!!.errorCode},${error.errorMsg}")
                }
            })
        mTecentRewardAD?.loadAD()
    }


    /**
     * Requests one vertical reward video for code Config.TTA.DOUBLE, tagged with the user id, and
     * shows it from onRewardVideoAdLoad as soon as it loads. The progress indicator is closed in
     * onRewardVideoCached or onError.
     */
    fun showTTARewardVedio() {
        val activity: Activity = context as Activity
        MicroTalk.showProgress(activity)
        val mTTAdManager = TTAdSdk.getAdManager()
        val mTTAdNative: TTAdNative = mTTAdManager.createAdNative(activity)
        val id = DbManager.INSTANCE!!.getUserId()
        val codeId = Config.TTA.DOUBLE

        println("showRewardVedio => $codeId")
        mTTAdNative.loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(id)
                .setOrientation(TTAdConstant.VERTICAL) //设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                .build(), object : TTAdNative.RewardVideoAdListener {

                override fun onError(code: Int, message: String) {
                    println("showRewardVedio => $message")
                    MicroTalk.closeProgress()
                    //接入广告sdk的错误信息回调
                }

                override fun onRewardVideoCached() { //视屏缓冲回调
                    println("showRewardVedio cached")
                    MicroTalk.closeProgress()
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    //拉取视频广告成功回调
                    println("showRewardVedio loaded")
                    vedioAd = ad
                    vedioAd!!.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

                        override fun onAdShow() { //视频广告展示回调
                        }

                        override fun onAdVideoBarClick() {}

                        override fun onAdClose() {}
                        // In this path the red-packet reward is requested when playback completes,
                        // not in onRewardVerify, whose body is empty.
                        override fun onVideoComplete() { //视频播放结束回调
                            vm.getRedPacketTask()
                        }

                        override fun onVideoError() { //视频播放出错回调

                        }

                        override fun onRewardVerify(
                            isValid: Boolean,
                            amount: Int,
                            code: String?,
                            errCode: Int,
                            errMsg: String?
                        ) { //视频播放结束后发放奖励的回调
                        }

                        // A skipped video never reaches onVideoComplete, so it earns no reward;
                        // the toast tells the user why.
                        override fun onSkippedVideo() { //视屏播放跳过回调
                            ToastUtils.showToast(requireActivity(),R.drawable.emoji_bad, "观看完整视频才能获得奖励哦")
                        }

                        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}
                    })

                    vedioAd?.showRewardVideoAd(activity)
                }
            })
    }

    /**
     * 获得红包通知
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun getRedPacket(event: GetRedPacketEvent) {
        // Opens the opened red-packet dialog after 300 ms showing event.reward. Its callback
        // redraws the screen and then sets bgetRedPackage, so the log line shows the value from
        // before the change.
        Scheduler.delay({
            RedPacketDialog(requireActivity(), true, {
                refreshView()
                LogUtils.d("getRedPackage = $bgetRedPackage")
                bgetRedPackage = true
            }).show(event.reward.toString())
        }, 300)
    }

    /**
     * 收到金币通知
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun recvGold(event: RecvGoldEvent) {
        // Reloads the cached user before showing the gold dialog, so the next timer tick or redraw
        // works from the updated record.
        user = DbManager.INSTANCE!!.getCacheUser()
        LogUtils.d("=====RecvGoldEvent=====")
        RecvGoldDialog(requireActivity()).show(event.gold)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun toast(event: MainCategoryToastEvent) {
        ToastUtils.showToast(requireActivity(), event.msg)
    }

    /**
     * 已注册时显示内容并开始计时
     */
    fun checkShowContent() {
        LogUtils.d(
            "checkShowContetn => ${vm.isCategoryListLoaded()}  " +
                    "${vm.isRandCategoryLoaded()}  ${DbManager.INSTANCE!!.hasRegister()}"
        )
        if (DbManager.INSTANCE!!.hasRegister()) {
            Scheduler.delay({
                binding!!.loaddingView.showContent(true)
                refreshView()
                startCount()
            }, 200)
        }
    }

    /**
     * 下拉刷新完毕
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: PullDoneEvent) {
        // Finishes whichever state the layout is in, refresh or load-more, with result 0; if it is
        // in neither, nothing happens.
        binding?.let {
            if (it.refresh.isRefreshing) {
                it.refresh.refreshFinish(0)
            } else if (it.refresh.isLoading) {
                it.refresh.loadmoreFinish(0)
            }
        }
    }

    /**
     * 其他地方有更新用户信息
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun refreshUser(event: RefreshUserEvent) {
        // Only swaps the cached reference; the visible values change on the next timer tick or the
        // next refreshView.
        user = DbManager.INSTANCE!!.getCacheUser()
    }

    /**
     * Fetches the user by the stored id and saves it. It then posts RefreshUserEvent, which this
     * fragment also receives to reload user, and ends the pull with result 0 on success or 1 on
     * failure.
     */
    fun requestUserInfo() {
        RetrofitManager
            .instance
            .create(UserService::class.java)
            .requestUserInfo(DbManager.INSTANCE?.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                LogUtils.d("requestUserInfo === " + resp.data)
                DbManager.INSTANCE?.insertUser(resp.data)
                EventBus.getDefault().post(RefreshUserEvent())
                binding!!.refresh.refreshFinish(0)
            }) {
                binding?.refresh?.refreshFinish(1)
                ToastUtils.showToast(activity, "网络错误")
            }
    }

    /**
     * Builds the share menu for the current activity before showing it anchored to the fragment's
     * root view.
     */
    fun share() {
        WxMain.initShareMenu(requireActivity(), "分享应用")
        WxMain.showMenuPopup(binding!!.root)
    }


}
