/*
 * The confirm button reads the typed code and sends it with the stored user id through
 * writeInviteCode. A progress indicator stays up for the request and is closed on every reply and
 * on error. On an OK reply the returned user is stored, RefreshUserEvent is posted and the task
 * list of an attached TaskFragment is reloaded.
 */
package com.syvavel.sjzq.view.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.orhanobut.dialogplus.DialogPlus
import com.privetra.microtalk.core.MicroTalk
import com.syvavel.sjzq.R
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.RefreshUserEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.resp.RequestUserInfoResp
import com.syvavel.sjzq.http.service.UserService
import com.syvavel.sjzq.utils.ToastUtils
import com.syvavel.sjzq.view.fragment.TaskFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Sends the invite code of the user who invited this one. On an OK status the returned user is
 * stored and the task list reloaded; otherwise the server's message shows and the dialog stays.
 */
class InviteCodeDialog(val activity: Activity) {
    var dialogPlus: DialogPlus
    var root: View = LayoutInflater.from(activity).inflate(R.layout.invite_code_dialog, null)
    private val inviteCode: EditText = root.findViewById(R.id.invite_code)

    init {
        dialogPlus = centerDialog(activity, root)
        root.findViewById<View>(R.id.confirm).setOnClickListener {
            // The text is read at tap time, so the latest typed code is sent.
            postInviteCode(inviteCode.text.toString())
        }
    }

    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }

    private fun postInviteCode(code: String) {
        // Only an empty string is refused; a code of spaces passes and goes to the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(activity, "邀请码不能为空")
            return
        }
        // Both reply branches and the error branch close this progress indicator.
        MicroTalk.showProgress(activity)
        RetrofitManager.instance.create(UserService::class.java)
            .writeInviteCode(DbManager.INSTANCE!!.getUserId(), code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                if (resp.status == Config.RESP.OK) {
                    // The insert's result is ignored here, so the dialog still closes and
                    // refreshes if storing fails.
                    DbManager.INSTANCE!!.insertUser(resp.data)
                    ToastUtils.showToast(activity, resp.msg)
                    dialogPlus.dismiss()
                    // The task reload looks for the first TaskFragment in the activity's fragment
                    // manager; without a FragmentActivity or such a fragment nothing reloads.
                    EventBus.getDefault().post(RefreshUserEvent())
                    (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                        ?.filterIsInstance<TaskFragment>()?.firstOrNull()?.vm?.getTaskList()
                } else {
                    ToastUtils.showToast(activity, resp.msg)
                }
                MicroTalk.closeProgress()
            }, {
                // On error the dialog stays open so the code can be sent again.
                ToastUtils.showToast(activity, "网络错误")
                MicroTalk.closeProgress()
            })
    }
}
