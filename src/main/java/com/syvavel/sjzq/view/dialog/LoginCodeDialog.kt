/*
 * Shows a centred dialog where the user types a code and sends it to the user-info request. When
 * the response status is OK, the dialog replaces the locally stored user with the returned one and
 * posts a RefreshUserEvent. The constructor inflates the layout, binds the views and builds the
 * DialogPlus. show() displays the dialog and wires the confirm button to postLogin(). MicroTalk's
 * dialog-showing flag is set in show() and cleared by the dismiss listener, and every request
 * outcome closes the progress indicator and dismisses the dialog.
 */
package com.syvavel.sjzq.view.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.privetra.microtalk.utils.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.sjzq.R
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.RefreshUserEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.resp.RequestUserInfoResp
import com.syvavel.sjzq.http.service.UserService
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LoginCodeDialog {

    var context: Context
    var dialogPlus: DialogPlus
    lateinit var root: View

    lateinit var yaoqingma: EditText
    lateinit var confirm: View

    constructor(context: Context) {
        this.context = context
        // initView has to run here, before show() or postLogin(), because both of them read the
        // lateinit views it assigns.
        val view = LayoutInflater.from(context)!!.inflate(R.layout.login_code_dialog, null)!!
        initView(view)
        val holder = ViewHolder(view)
        // Content width is 0.88 of the screen width, truncated to Int, so 1080 px gives 950. The
        // item-click listener is empty, so clicks on items do nothing.
        val builder = DialogPlus.newDialog(this.context).setContentHolder(holder)
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth((0.88f * SystemUtils.getScreenWidth(this.context)).toInt())
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnDismissListener { MicroTalk.setDialogShowing(false) }
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener { dialog, item, view, position -> }

        dialogPlus = builder.create()
    }

    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true);

        // This runs on each show(). A later call replaces the earlier listener rather than adding
        // a second one.
        confirm.setOnClickListener {
            postLogin(yaoqingma.text.toString())
        }
    }

    private fun initView(view: View) {
        yaoqingma = view.findViewById(R.id.yaoqingma)
        confirm = view.findViewById(R.id.confirm)
    }

    fun postLogin(code: String) {
        val input = yaoqingma.text.toString()
        // The cast throws ClassCastException unless the dialog was built with an Activity context.
        val activity = context as Activity

        // The check reads the field directly, and show() passes that same text as code. Empty
        // input therefore stops with a toast before any progress indicator or request.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(activity, "邀请码不能为空")
            return
        }

        MicroTalk.showProgress(activity)

        // The request runs on the IO scheduler, but both callbacks, including the database writes
        // below, run on the main thread.
        RetrofitManager.instance.create(UserService::class.java)
            .requestUserInfo(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                if (resp.status == Config.RESP.OK) {
                    // Replace any stored user with the one returned for this code
                    DbManager.INSTANCE!!.deleteAllUser()
                    DbManager.INSTANCE!!.insertUser(resp.data)
                    EventBus.getDefault().post(RefreshUserEvent())
                    com.syvavel.sjzq.utils.ToastUtils.showToast(this@LoginCodeDialog.context, "登录成功")
                } else {
                    com.syvavel.sjzq.utils.ToastUtils.showToast(this@LoginCodeDialog.context, "无效的授权码")
                }
                MicroTalk.closeProgress()
                dialogPlus.dismiss()
            },{
                com.syvavel.sjzq.utils.ToastUtils.showToast(this@LoginCodeDialog.context, "无效的授权码")
                MicroTalk.closeProgress()
                dialogPlus.dismiss()
            })
    }

}
