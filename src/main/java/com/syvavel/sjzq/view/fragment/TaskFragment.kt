/*
 * Shows the task page: a seven-slot daily sign-in strip, lists of achievement and daily tasks, the
 * user's gold and energy, and buttons that start reward videos from one of two ad SDKs.
 * onViewReady binds the TaskViewModel and registers with EventBus, and onInit then asks the view
 * model for the task list and sign data. The TaskLoaded, TaskFirstLoaded and SignInfoLoaded
 * handlers rebuild the task rows, switch the loading view and redraw the sign strip, all on the
 * main thread. Reward, refresh and user events rerun refreshAll. A LoginEvent reruns onInit only
 * when an earlier onInit found no cached user in DbManager.
 */
package com.syvavel.sjzq.view.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.eventbus.SignInfoLoaded
import com.privetra.microtalk.eventbus.TaskFirstLoaded
import com.privetra.microtalk.eventbus.TaskLoaded
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.syvavel.sjzq.R
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.databinding.FragmentTaskBinding
import com.syvavel.sjzq.event.GetRewardEvent
import com.syvavel.sjzq.event.LoginEvent
import com.syvavel.sjzq.event.RefreshTaskEvent
import com.syvavel.sjzq.event.RefreshUserEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.resp.RequestUserInfoResp
import com.syvavel.sjzq.http.service.UserService
import com.syvavel.sjzq.model.TaskModel
import com.syvavel.sjzq.model.User
import com.syvavel.sjzq.utils.AnimateUtils
import com.syvavel.sjzq.utils.DateUtil
import com.syvavel.sjzq.utils.ResourceUtils
import com.syvavel.sjzq.utils.ToastUtils
import com.syvavel.sjzq.view.activity.MainActivity
import com.syvavel.sjzq.view.activity.PackageActivity
import com.syvavel.sjzq.view.dialog.InviteCodeDialog
import com.syvavel.sjzq.view.dialog.SignRuleDialog
import com.syvavel.sjzq.view.refresh.PullToRefreshLayout
import com.syvavel.sjzq.viewmodel.TaskViewModel
import com.syvavel.sjzq.wxapi.WxMain
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskFragment : BaseFragment<FragmentTaskBinding>() {
    /**
     * Set once in onViewReady; because it is lateinit, onInit, initSignLayout and the refresh
     * methods throw if they run before that assignment.
     */
    lateinit var vm: TaskViewModel
    /**
     * Set when onInit finds no cached user or the user pulls to refresh; userLogin reads it to
     * decide whether to reload, and onInit clears it after a successful load.
     */
    var needRefresh = false
    /**
     * Copy of the cached user, read by initSignLayout for continueSign and by the ad loaders for
     * user_id; requestUserInfo replaces it with the server response.
     */
    var mUser: User? = null
    /**
     * Filled once by initSignLayout with the seven day slots; index i holds the views whose ids
     * end in i + 1. The two lists below are filled in the same pass, so index i of each list
     * refers to the same day.
     */
    var mSignLayout: ArrayList<View> = ArrayList()
    var mSignTextVIew: ArrayList<TextView> = ArrayList()
    var mSignImageView: ArrayList<ImageView> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Called on every TaskLoaded event, so the lottie animation and the pull listener are set up
     * again each time the task list arrives.
     */
    fun initView() {
        mUser = DbManager.INSTANCE?.cacheUser

        binding!!.run {
            gold.run {
                setImageAssetsFolder("lottie/")
                setAnimation("gold.json")
                speed = 0.8f
                scaleX = 1.5f
                scaleY = 1.5f
                loop(true)
                playAnimation()
            }

            // Only pull-down is enabled; pulling down sets needRefresh and reruns onInit, and
            // taskLoaded later closes the refresh header.
            refresh.run{
                setPullUpEnable(false)
                setOnPullRefreshListener(
                        object :PullToRefreshLayout.OnRefreshListener {
                            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                                needRefresh = true
                                onInit()
                            }

                            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {

                            }

                        }
                )
            }
        }
    }

    /**
     * Reads the cached user directly rather than mUser; the !! throws if no user is cached, so
     * callers run it only after a user exists.
     */
    fun refreshGold() {
        val user = DbManager.INSTANCE?.cacheUser
        binding!!.run {
            curGold.setText("金币:${user!!.balance}")
            tili.setText("体力值:${user.energy}/${user.max_energy}")
        }
    }
    /**
     * Rebuilds both task lists, then ends whichever pull gesture is active so the header or footer
     * does not stay open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun taskLoaded(event: TaskLoaded) {
       initView()
        refreshAchiLayout()
        refreshDayLayout()

        binding?.run {
            if (refresh.isRefreshing()) {
                 refresh.refreshFinish(0)
            } else if(refresh.isLoading()) {
                refresh.loadmoreFinish(0);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun refreshUser(event: RefreshUserEvent) {
        refreshAll()
    }

    /**
     * Waits 200 ms, then shows content on OK, the empty view on NO_MORE and the error view on any
     * other status. binding?.run skips the update if the view is gone by then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun taskFirstLoaded(event: TaskFirstLoaded) {
        Scheduler.delay(
            {
                binding?.run {
                    if (event.status == Config.RESP.OK) {
                        loaddingView.showContent(true)
                    } else if (event.status == Config.RESP.NO_MORE) {
                        loaddingView.showEmpty(true)
                    } else {
                        loaddingView.showError(true)
                    }
                }
            }, 200L
        )
    }

    /**
     * Refreshes the lists and gold first, then shows the amount carried by the event in a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun getReward(event: GetRewardEvent) {
        refreshAll()
        ToastUtils.showToast(requireActivity(), "获得金币：" + event.reward.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun refresh(event: RefreshTaskEvent) {
        refreshAll()
    }

    /**
     * Order: achievement rows, daily rows, then the gold and energy line; none of these steps
     * depends on another.
     */
    fun refreshAll() {
        refreshAchiLayout()
        refreshDayLayout()
        refreshGold()
    }

    /**
     * Sign data arrives separately from the task list, so the strip is drawn only when this event
     * fires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun signInfoLoaded(event: SignInfoLoaded) {
        initSignLayout()
    }

    /**
     * Runs on the posting thread with a lower priority than the other handlers, and reloads only
     * if an earlier onInit stopped for lack of a cached user.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun userLogin(event: LoginEvent) {
        if (needRefresh) {
            onInit()
            needRefresh = false
        }
    }

    /**
     * Always shows the loading view first; with no cached user it returns early and leaves the
     * reload to userLogin.
     */
    override fun onInit() {
        binding!!.loaddingView.showLoading()

        if (DbManager.INSTANCE?.cacheUser == null) {
            needRefresh = true
            LogUtils.d("testing needRefresh => $needRefresh")
            return
        }
        mUser = DbManager.INSTANCE?.cacheUser
        LogUtils.d("testing needRefresh => " + DbManager.INSTANCE?.cacheUser)
        // Starts both loads; their results come back through the event handlers above, not through
        // return values.
        vm.getTaskList()
        vm.getSignData()
        refreshGold()
        needRefresh = false
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_task
    }

    override fun onViewReady() {
        binding!!.lifecycleOwner = this
        // The view model is keyed by the class's simple name, so every TaskFragment in the same
        // owner scope gets the same instance.
        binding!!.vm = ViewModelProvider(
            this,
            TaskViewModel.ViewModelFactory(requireActivity().application)
        ).get(
            javaClass.simpleName,
            TaskViewModel::class.java
        )
        vm = binding!!.vm!!
        EventBus.getDefault().register(this)

        // When ads are off, the sign strip's top section is hidden, since its sign action plays a
        // reward video.
        if (!com.syvavel.sjzq.config.Config.showAd) {

            binding!!.run {
                signTopLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Unregisters in onDestroy rather than in onDestroyView, so events can still arrive while
     * binding may be null; the !! uses in the handlers depend on the view still existing.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Bouncing animators for today's slot, the hint bubble and the seventh slot; initSignLayout
     * cancels all three before it redraws the strip.
     */
    var curDayAnim: ValueAnimator? = null
    var transDayAnim: ValueAnimator? = null
    var maxDayAnim: ValueAnimator? = null
    /**
     * Redraws the seven-day strip from mUser.continueSign and vm.has_sign, then writes the streak
     * and rank sentence below it.
     */
    private fun initSignLayout() {
        if (transDayAnim != null) {
            transDayAnim?.cancel()
            transDayAnim = null
        }
        if (curDayAnim != null) {
            curDayAnim?.cancel()
            curDayAnim = null
        }
        if (maxDayAnim != null) {
            maxDayAnim?.cancel()
            maxDayAnim = null
        }
        // The bubble is hidden here and shown again only when today's slot is still unsigned.
        binding!!.bb1Layout.visibility = View.GONE
        // The id lookups run only the first time; later calls reuse the cached views.
        if (mSignLayout.isEmpty()) {
            for (i in 0..6) {
                mSignLayout.add(
                    binding!!.taskRoot.findViewById(
                        ResourceUtils.getId(
                            requireActivity(),
                            String.format("day_layout_%d", i + 1)
                        )
                    )
                )
                mSignTextVIew.add(
                    binding!!.taskRoot.findViewById(
                        ResourceUtils.getId(
                            requireActivity(),
                            String.format("day_text_%d", i + 1)
                        )
                    )
                )
                mSignImageView.add(
                    binding!!.taskRoot.findViewById(
                        ResourceUtils.getId(
                            requireActivity(),
                            String.format("day_image_%d", i + 1)
                        )
                    )
                )
            }
        }
        // Worked example: continueSign 9 gives continueDays 2 and dayOffset 1. With has_sign 1 the
        // first slot is dated yesterday, so slots 0 and 1 are yesterday and today, both shown as
        // signed. With has_sign 0 it is dated two days back, and slot 2 is today's unsigned
        // red-packet slot. With continueSign 0, dayOffset is -1 because Kotlin's % keeps the
        // dividend's sign, so has_sign 0 dates slot 0 as today.
        val continueDays = mUser!!.continueSign % 7
        val dayOffset = (mUser!!.continueSign - 1) % 7
        val startSignDate = Date()

        // 86400000 ms is one day. The product stays in Int range because dayOffset + 1 is at most
        // 7, giving 604,800,000.
        startSignDate.time = startSignDate.time - 86400000 * (if (vm.has_sign == 1) dayOffset else dayOffset + 1)
        LogUtils.d(
            "initSignLayout => " + ",continuedays = " + continueDays + " has_sign = " + vm.has_sign
        )
        for (i in 0..6) {
            val goldText: TextView = mSignTextVIew[i]
            val dayImage: ImageView = mSignImageView[i]
            val dayLayout: View = mSignLayout[i]
            // The seventh slot uses its own selector drawable; the other six share one.
            if (i == 6) {
                dayImage.setImageResource(R.drawable.sign_gold_serven_selector)
            } else {
                dayImage.setImageResource(R.drawable.sign_gold_selector)
            }
            LogUtils.d("xxxx = " + dayImage.x + ",obj = " + dayImage)
            binding!!.signAlready.text = "已签到 ${continueDays}/7" + " 天"
            goldText.textSize = 10f
            dayImage.setOnClickListener(null)
            // Slots before continueDays count as signed and show the gold recorded for that date,
            // or an empty amount if no record matches.
            if (i < continueDays) {
                dayImage.isSelected = true
                goldText.setTextColor(Color.parseColor("#ff6432"))
                goldText.text =
                    getGoldByDate(startSignDate) + "金币"
                goldText.textSize = 10f
            } else if (i == continueDays) {
                if (vm.has_sign == 0) {
                    dayImage.setImageResource(R.drawable.hongbao)
                    dayImage.isSelected = false
                    goldText.text = "" + (i + 1).toString() + "天"
                    goldText.setTextColor(Color.parseColor("#000000"))
                    curDayAnim = AnimateUtils.runBounceInOut(dayImage, 1.05f, 2000)
                    binding!!.bb1Layout.visibility = View.VISIBLE
                    binding!!.bb1Layout.scaleY = 1f
                    val params = binding!!.bb1Layout.layoutParams as FrameLayout.LayoutParams
                    // The bubble's left margin is the slot's x plus a scaled 14 units, which puts
                    // it above this day.
                    params.leftMargin = (dayLayout.x + SystemUtils.getScaleSize(requireActivity(), 14)).toInt()
                    binding!!.bb1Layout.layoutParams = params
                    LogUtils.d(
                        "leftMargin = " + params.leftMargin + " i = " + i + ", x = " + dayLayout.x
                    )
                    transDayAnim = AnimateUtils.runTranslateBounce(
                        binding!!.bb1Layout,
                        SystemUtils.getScaleSize(requireActivity(), 5),
                        3000
                    )
                    dayImage.setOnClickListener { showSignRule() }
                } else {
                    dayImage.setImageResource(R.drawable.sign_gold_selector)
                }
            } else {
                dayImage.isSelected = false
                goldText.setTextColor(Color.parseColor("#000000"))
                goldText.text =
                   "" + (i + 1).toString() + "天"
            }
            // Moves the date forward one day per slot, so slot i always corresponds to
            // startSignDate plus i days.
            startSignDate.time = startSignDate.time + 86400000
            // The seventh slot bounces whenever it is not shown as signed.
            if (i == 6 && !dayImage.isSelected) {
                maxDayAnim = AnimateUtils.runBounceInOut(dayImage, 1.05f, 2000)
            }
        }

        val continue_day = "" + mUser!!.continueSign
        // For example, 12 days gives the rank 12/2 + 18 = 24, so the text reads 24%.
        val defeated_percent = "" + getSignRankPercent(mUser!!.continueSign) + "%"
        val text = "您已经连续签到" + continue_day + "天,击败了" + defeated_percent + "的用户"
        val ss = SpannableStringBuilder(text)
        val span = ForegroundColorSpan(resources.getColor(R.color.continue_day_color))
        // The prefix before the day count is 7 characters long, so the count starts at index 7.
        // For 12 days it covers [7, 9).
        ss.setSpan(span, 7, 7 + mUser!!.continueSign.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = ForegroundColorSpan(resources.getColor(R.color.continue_day_color))
        // The text between the count and the percent is 5 characters long, so for 12 days the
        // percent "24%" covers [14, 17).
        ss.setSpan(
            span2,
            7 + (continue_day.length + 5),
            7 + (continue_day.length + 5) + defeated_percent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.tipText.text = ss
    }

    /**
     * The block passed to show picks the ad SDK from ADControler: RewardVideoAD when TENCENT
     * equals ACTIVE, otherwise the TT SDK.
     */
    fun showSignRule() {
        SignRuleDialog(requireActivity()).show {
            if (com.syvavel.sjzq.config.Config.ADControler.TENCENT == com.syvavel.sjzq.config.Config.ADControler.ACTIVE) {
                showTencentSignVedio()
            } else {
                showTTASignVedio()
            }
        }
    }

    /**
     * signVedio holds the RewardVideoAD most recently created by either Tencent method, sign or
     * task. signRewarded is reset before each sign video load.
     */
    var vedioAd: TTRewardVideoAd? = null
    var signVedio: RewardVideoAD? = null
    var signRewarded = false
    var taskRewarded = false
    /**
     * Shows a progress indicator, then requests one vertical reward video under the DAY_SIGN code
     * id, tagged with the stored user id. The result goes to TaskFragmentSignVedioListener.
     */
    fun showTTASignVedio() {
        MicroTalk.showProgress(requireActivity())
        val mTTAdManager = TTAdSdk.getAdManager()
        val userid = DbManager.INSTANCE!!.userId
        val mTTAdNative = mTTAdManager.createAdNative(requireActivity())
        var codeid = com.syvavel.sjzq.config.Config.TTA.DAY_SIGN
        mTTAdNative.loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(codeid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(userid)
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build(),
            TaskFragmentSignVedioListener(this)
        )
    }

    /**
     * Clears signRewarded before loading, so that flag only reflects the video started here.
     */
    fun showTencentSignVedio() {
        signRewarded = false
        MicroTalk.showProgress(requireActivity())
        signVedio =
            RewardVideoAD(
                requireActivity(),
                com.syvavel.sjzq.config.Config.TENCENT.DAY_SIGN,
                TaskFragmentTencentSignListener(this)
            )
        // Server-side verification carries mUser's user_id; if mUser is null, the id passed is
        // null.
        var options =
            ServerSideVerificationOptions.Builder().setUserId(mUser?.user_id).build()
        signVedio?.setServerSideVerificationOptions(options)
        signVedio?.loadAD()
    }

    /**
     * Same request as the sign video, but with the TASK_VEDIO code id and the media extra
     * task_id=3, which matches the video task that doTask starts for id 3.
     */
    fun showTTATaskRewardVedio() {
        MicroTalk.showProgress(requireActivity())
        val mTTAdManager = TTAdSdk.getAdManager()
        val userid = DbManager.INSTANCE!!.userId
        val mTTAdNative = mTTAdManager.createAdNative(requireActivity())
        var codeid = com.syvavel.sjzq.config.Config.TTA.TASK_VEDIO
        mTTAdNative.loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(codeid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(userid)
                .setMediaExtra("task_id=3")
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build(),
            TaskFragmentTaskRewardVedioListener(this)
        )
    }


    /**
     * Loads the task video into the same signVedio field. The custom data task_id=3 goes along
     * with the user id for server-side verification.
     */
    fun showTencentTaskRewardVedio() {
        MicroTalk.showProgress(requireActivity())
        signVedio =
            RewardVideoAD(
                requireActivity(),
                com.syvavel.sjzq.config.Config.TENCENT.TASK_VEDIO,
                TaskRewardVideoListener(this)
            )
        val options =
            ServerSideVerificationOptions.Builder()
                .setUserId(mUser?.user_id)
                .setCustomData("task_id=3")
                .build()
        signVedio?.setServerSideVerificationOptions(options)
        signVedio?.loadAD()
    }

    /**
     * Fetches the user by the stored id on the IO scheduler and parses the JSON string on the main
     * thread. It saves the user to the database and to mUser, then runs the callback. Failures go
     * to RequestUserInfoErrorConsumer, and the callback does not run in that case.
     */
    fun requestUserInfo(callback: () -> Unit) {
        val userService = RetrofitManager.instance.create(
            UserService::class.java
        )
        userService.requestUserInfo(DbManager.INSTANCE?.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                val resp =
                    JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                val dbMgr = DbManager.INSTANCE
                dbMgr?.insertUser(resp.data)
                mUser = resp.data
                callback.invoke()
            },
                RequestUserInfoErrorConsumer
            )
    }

    /**
     * Turns the streak length into a rank percentage using integer division within each band: 5 →
     * 10, 20 → 28, 50 → 45. Beyond 100 the value is capped at 98, so 500 gives min(98, 105) = 98.
     */
    private fun getSignRankPercent(days: Int): Int {
        if (days == 0) {
            return 0
        } else if (days in 1..10) {
            return days / 2 + 8
        } else if (days in 11..30) {
            return days / 2 + 18
        } else if (days in 31..100) {
            return days / 5 + 35
        } else {
            return Math.min(98, days / 10 + 55)
        }
    }

    /**
     * Returns the reward of the first sign record on the same day as date, or an empty string when
     * no record matches.
     */
    private fun getGoldByDate(date: Date): String {
        LogUtils.d("getCashRecordByDate size ${vm.signRecords.size}")
        vm.signRecords.forEach {
            val data = Date()
            LogUtils.d("getCashRecordByDate data = $data")
            if (DateUtil.sameDay(it.date, date)) {
                return it.reward.toString()
            }
        }
        return ""
    }

    /**
     * Maps a task id to its row icon. Ids 1 and 2 share one icon, 14–16 share another, and any id
     * not listed falls back to statics_dati_icon.
     */
    fun getIconByTaskId(task: TaskModel): Int {
        return when (task.taskId) {
            1 -> R.drawable.task_login
            2 -> R.drawable.task_login
            3 -> R.drawable.task_video
            4 -> R.drawable.task_answer
            5 -> R.drawable.task_zhengquelv3
            6 -> R.drawable.task_zhengquelv2
            7 -> R.drawable.task_right_rate
            8 -> R.drawable.task_invite
            9 -> R.drawable.task_haoyou2
            11 -> R.drawable.share_icon
            14, 15, 16 -> R.drawable.task_sign
            17 -> R.drawable.task_gold
            18 -> R.drawable.task_gold2
            19 -> R.drawable.task_gold3
            20 -> R.drawable.task_write_invite_code
            21 -> R.drawable.task_get_cash
            23, 24, 25, 26 -> R.drawable.task_answer
            else -> R.drawable.statics_dati_icon
        }
    }

    /**
     * Label for the action button of an unfinished task (state 2). Any id not listed gets the
     * generic "未完成" label.
     */
    fun dealUnfinishText(task: TaskModel): String {
        when (task.taskId) {
            3 -> {
                return "领奖励"
            }
            4, 5, 6, 7, 23, 24, 25 -> {
                return "去睡觉"
            }
            8, 9 -> {
                return "去邀请"
            }
            13 -> {
                return "去分享"
            }
            17, 18, 19 -> {
                return "赚金币"
            }
            20 -> {
                return "去填写"
            }
            21 -> {
                return "去完成"
            }
            26 -> {
                return "去对战"
            }
            else -> {
                return "未完成"
            }
        }
    }

     /**
      * Rebuilds the achievement list from vm.achiTask. Ids 3, 14 and 15 are always skipped, and id
      * 16 is skipped only when ads are off.
      */
     fun refreshAchiLayout() {
        binding!!.achiContainer.removeAllViews()
        LogUtils.d("refreshAchiLayout => ${vm.achiTask.size}")
        vm.achiTask.forEach { data ->
             if (data.taskId == 3 || data.taskId == 14 || data.taskId == 15 || (data.taskId == 16 && !com.syvavel.sjzq.config.Config.showAd)) {
                return@forEach
            }

            // Each row is inflated fresh with a null parent, so the margins in its layout params
            // are not applied when it is added.
            val item = layoutInflater.inflate(R.layout.task_item, null)
            val title = item.findViewById<TextView>(R.id.title)
            val desc = item.findViewById<TextView>(R.id.desc)
            val icon = item.findViewById<ImageView>(R.id.icon)
            val reward = item.findViewById<TextView>(R.id.reward)
            val recvButton = item.findViewById<TextView>(R.id.recv)

            // The tag holds a row's bounce animator so it can be cancelled; on a freshly inflated
            // row it starts out null.
            if (recvButton.tag != null) {
                val anim = recvButton.tag as ValueAnimator
                anim.cancel()
                recvButton.tag = null
            }
            recvButton.setOnClickListener(null)
            icon.setImageResource(getIconByTaskId(data))
            title.text = data.taskName
            desc.text = data.des
            reward.text = "+" + data.amount.toString()

             // State 0: claimable, red button that bounces and claims on tap. State 1: done, blue
             // button with no click action. State 2: unfinished, the button runs doTask. Any other
             // state keeps the layout's defaults.
             if (data.state == 0) {
                recvButton.text = "领奖励"
                 recvButton.setBackgroundResource(R.drawable.round_conner_red)
                 recvButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        getReward(data)
                    }
                })
                 recvButton.tag = AnimateUtils.runBounceInOut(recvButton, 1.05f, 2000)
            } else if (data.state == 1) {
                recvButton.text = "已完成"
                recvButton.setBackgroundResource(R.drawable.round_conner_blue_15dp)
            } else if (data.state == 2) {
                recvButton.text = dealUnfinishText(data)
                recvButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        doTask(data)
                    }
                })

                if (data.taskId == 3) {
                    recvButton.tag = AnimateUtils.runBounceInOut(recvButton, 1.05f, 2000)
                }
            }

            LogUtils.d("refreshAchiLayout => ${data}")
            binding!!.achiContainer.addView(item)
            binding!!.achiContainer.invalidate()
        }
    }

    /**
     * Rebuilds the daily list from vm.dayTask. Unlike the achievement list, ids 3 and 14–16 are
     * hidden only when ads are off.
     */
    public fun refreshDayLayout() {
        binding!!.dayContainer.removeAllViews()
        vm.dayTask.forEach { data ->
             if (data.taskId == 3 || data.taskId == 14 || data.taskId == 15 || data.taskId == 16) {
                if (!com.syvavel.sjzq.config.Config.showAd) return@forEach
            }

            LogUtils.d("data => ${data.taskName} , id = ${data.taskId}")
            val item = layoutInflater.inflate(R.layout.task_item, null)
            val title = item.findViewById<TextView>(R.id.title)
            val desc = item.findViewById<TextView>(R.id.desc)
            val icon = item.findViewById<ImageView>(R.id.icon)
            val reward = item.findViewById<TextView>(R.id.reward)
            val recvButton = item.findViewById<TextView>(R.id.recv)

            if (recvButton.tag != null) {
                val anim = recvButton.tag as ValueAnimator
                anim.cancel()
                recvButton.tag = null
            }
            icon.setImageResource(getIconByTaskId(data))
            // Tasks that can be done more than once show progress, for example finishCount 2 and
            // limite 5 give "name(2/5)".
            if (data.limite > 1) {
                title.text = data.taskName + "(" + data.finishCount + "/" + data.limite + ")"
            } else {
                title.text = data.taskName
            }

            if (data.state == 0) {
                recvButton.text = "领奖励"
                recvButton.setBackgroundResource(R.drawable.round_conner_red)
                recvButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        getReward(data)
                    }
                })
                recvButton.tag = AnimateUtils.runBounceInOut(recvButton, 1.05f, 2000)
            } else if (data.state == 1) {
                recvButton.text = "已完成"
                recvButton.setBackgroundResource(R.drawable.round_conner_blue_15dp)
            } else if (data.state == 2) {
                recvButton.text = dealUnfinishText(data)
                recvButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        doTask(data)
                    }
                })

                // The video task bounces even while unfinished, to draw attention to it.
                if (data.taskId == 3) {
                    recvButton.tag = AnimateUtils.runBounceInOut(recvButton, 1.05f, 2000)
                }
            }
            desc.text = data.des
            reward.text = "+" + data.amount.toString()
            binding!!.dayContainer.addView(item)
            binding!!.dayContainer.invalidate()
        }
    }

    /**
     * Only the listed ids are sent to the view model, as a string; any other id, such as 2, 11 or
     * 26, is ignored here.
     */
    fun getReward(task: TaskModel) {
        when (task.taskId) {
            1, 3, 4, 5, 6, 7, 8, 9, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25 -> {
                vm.getReward("" + task.taskId)
            }
        }
    }

    /**
     * Routes an unfinished task to its action. Id 3 plays a reward video from the active SDK, and
     * ids in the 4–25 list switch MainActivity to page 0. Ids 8, 9 and 13 open the share menu, and
     * 21 opens PackageActivity. Unlisted ids do nothing.
     */
    fun doTask(task: TaskModel) {
        when (task.taskId) {
            3 -> {
                if (com.syvavel.sjzq.config.Config.ADControler.TENCENT == com.syvavel.sjzq.config.Config.ADControler.ACTIVE) {
                    this.showTencentTaskRewardVedio()
                } else {
                    this.showTTATaskRewardVedio()
                }
            }
            4, 5, 6, 7, 17, 18, 19, 23, 24, 25 -> {
                (requireActivity() as MainActivity).changePage(0)
            }
            8, 9, 13 -> {
                share()
            }
            20 -> {
                // The dialog opens only if the user has no inviter code yet; the !! calls throw
                // when no user is cached.
                val user = DbManager.INSTANCE!!.cacheUser!!
                if (TextUtils.isEmpty(user.beInviteCode)) {
                    InviteCodeDialog(requireActivity()).show()
                }
            }
            21 -> {
                startActivity(Intent(requireActivity(), PackageActivity::class.java))
            }
        }
    }

    /**
     * Builds the share menu for the current activity, then shows it as a popup anchored to this
     * fragment's root view.
     */
    fun share() {
        WxMain.initShareMenu(requireActivity(),"分享应用")
        WxMain.showMenuPopup(binding!!.root)
    }
}
