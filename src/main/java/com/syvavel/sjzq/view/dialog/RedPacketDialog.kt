/*
 * Builds and shows a full-screen-width, centered DialogPlus holding a Lottie red-packet animation,
 * and can refresh the stored user record after a reward is shown. The constructor assigns every
 * field, inflating the layout, finding its views, building the dialog and setting up the
 * animation, so it must finish before show() is called. show() wires the dismiss taps, opens the
 * dialog and then, after a delay, either plays the animation or displays the reward and calls
 * requestUserInfo(). The MicroTalk dialog-showing flag is set to true in show() and cleared by the
 * dismiss listener. The companion flag isClosed is shared by all instances.
 */
package com.syvavel.sjzq.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.sjzq.R
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.RefreshUserEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.resp.RequestUserInfoResp
import com.syvavel.sjzq.http.service.UserService
import com.syvavel.sjzq.utils.ToastUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class RedPacketDialog {
    var dialogPlus: DialogPlus
    var anim: LottieAnimationView
    var reward: TextView
    var root: View
    var watchLayout: View

    fun show(content: String?) {
        // Tapping the animation dismisses the dialog, whether or not content is present.
        anim.setOnClickListener {
            dialogPlus.dismiss()
        }
        // With empty content, a tap on the root view does not dismiss the dialog. One second later
        // the watch layout is revealed, but only when the vivo-market check passes.
        if (TextUtils.isEmpty(content)) {
            Scheduler.delay({
                if (SystemUtils.isVivoMarket(context))
                    watchLayout.visibility = View.VISIBLE
            }, 1000)
        } else {
            root.setOnClickListener {
                dialogPlus.dismiss()
            }
        }
        dialogPlus.show()
        // Runs 400 ms after show(). Null or empty content plays the full animation; otherwise it
        // jumps to frame 40 and shows the reward.
        Scheduler.delay({
            if (content.isNullOrEmpty()) {
                anim.playAnimation()
            } else {
                reward.visibility = View.VISIBLE
                // The round trip through toInt normalises the number, so "007" is shown as "7".
                // Content that is not an integer makes toInt throw inside the delayed task.
                reward.text = content.toInt().toString()
                anim.setFrame(40)
                if (SystemUtils.isVivoMarket(context))
                    watchLayout.visibility = View.GONE
                // The toast text is built from reward.text, so it shows the normalised number.
                ToastUtils.showToast(context, R.drawable.emoji_se, "恭喜获得新人奖励${reward.text}金币")
                requestUserInfo()
            }

        }, 400)
        // This is cleared again by the dismiss listener set up in the constructor.
        MicroTalk.setDialogShowing(true)
    }

    /**
     * This is assigned first in the constructor because the vivo-market check and the dialog
     * builder below both read it.
     */
    var context: Context

    constructor(context: Context, cancelable: Boolean, callback: () -> Unit) {
        this.context = context
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.red_packet_check_dialog, null)
        anim = contentView.findViewById(R.id.anim)
        reward = contentView.findViewById(R.id.reward)
        root = contentView.findViewById(R.id.main)
        watchLayout = contentView.findViewById(R.id.watch_layout)
        // The watch layout starts hidden on the vivo market. Only the empty-content path in show()
        // makes it visible.
        if (SystemUtils.isVivoMarket(this.context))
            watchLayout.visibility = View.GONE
        dialogPlus = DialogPlus.newDialog(this.context)
            .setContentHolder(ViewHolder(contentView))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setCancelable(cancelable)
            .setContentWidth(SystemUtils.getScreenWidth(this.context))
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener {
                // This runs on every dismissal path: an animation tap, a root tap, the close
                // button, or a back press or outside tap when cancelable is true.
                callback.invoke()
                MicroTalk.setDialogShowing(false)
            }
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener { dialog, item, view, position ->

            }
            .create()
        // The animation loads from assets, is drawn at double scale, runs at 0.8 speed and plays
        // once.
        anim.setImageAssetsFolder("lottie/")
        anim.setAnimation("red_packet.json")
        anim.setScaleX(2f)
        anim.setScaleY(2f)
        anim.setSpeed(0.8f)
        anim.loop(false)
        contentView.findViewById<View>(R.id.close_btn)
            .setOnClickListener {
                dialogPlus.dismiss()
                // The dismiss listener runs before this flag is set, so the callback cannot see
                // the new value.
                isClosed = true
            }
    }

    fun requestUserInfo() {
        LogUtils.d("requestUserInf0 === start")
        val userService = RetrofitManager.instance.create(UserService::class.java)
        // If DbManager.INSTANCE is null, a null user id is passed.
        userService.requestUserInfo(DbManager.INSTANCE?.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The body arrives as a string and is parsed by fastjson on the main thread.
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                LogUtils.d("requestUserInf0 === 结果 : ${resp.data}")
                // The database insert happens inside this log call's string template. Deleting the
                // log line would also delete the insert.
                LogUtils.d("requestUserInf0 === 插入 : ${DbManager.INSTANCE?.insertUser(resp.data)}")
                LogUtils.d("requestUserInf0 === ${DbManager.INSTANCE?.userInfo()}")
                // The event is posted only after the insert, so subscribers read the refreshed
                // record.
                EventBus.getDefault().post(RefreshUserEvent())
            }, {
                // Failures are only logged. No event is posted and the database is left unchanged.
                LogUtils.d("requestUserInfo === ${it.stackTraceToString()}")
            })
    }

    companion object {
        /**
         * This is set only by the close button and is never reset here.
         */
        var isClosed = false
    }
}
