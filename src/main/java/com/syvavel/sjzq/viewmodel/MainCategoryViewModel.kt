/*
 * Fetches the home page's floating-coin gold and the new-user red packet from TaskService, and
 * hands each result to the UI as an EventBus event. Every call goes through request. It runs the
 * Retrofit observable on the io scheduler and parses the JSON answer on the main thread. It stores
 * any user found in data through DbManager and then runs the caller's handler. A non-OK status
 * posts MainCategoryToastEvent with the server's msg, and a failed request is only logged.
 */
package com.syvavel.sjzq.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.privetra.microtalk.utils.LogUtils
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.GetRedPacketEvent
import com.syvavel.sjzq.event.MainCategoryToastEvent
import com.syvavel.sjzq.event.RecvGoldEvent
import com.syvavel.sjzq.event.ShowRedPacketEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.service.TaskService
import com.syvavel.sjzq.model.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class MainCategoryViewModel(var context: Application) : AndroidViewModel(context) {
    /**
     * Both flags start false and are read through the two getters below.
     */
    var categoryListLoaded = false
    var randCategoryLoaded = false

    fun isCategoryListLoaded() = categoryListLoaded

    fun isRandCategoryLoaded() = randCategoryLoaded

    /**
     * A new TaskService proxy is created from RetrofitManager.instance on every call.
     */
    private fun service() = RetrofitManager.instance.create(TaskService::class.java)

    /**
     * Runs the request and hands an OK answer on, after storing the user it carries; a refusal
     * posts the server's msg.
     */
    private fun request(call: Observable<String>, onOk: (JSONObject) -> Unit) {
        // The network call runs on io, while the parse, the database insert and each posted event
        // run on the main thread.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it)
                if (resp.getIntValue("status") == Config.RESP.OK) {
                    // When data is missing, no user is stored, but onOk still runs.
                    resp.getObject("data", User::class.java)?.let { user -> DbManager.INSTANCE!!.insertUser(user) }
                    onOk(resp)
                } else {
                    // When the answer has no msg, the event carries null.
                    EventBus.getDefault().post(MainCategoryToastEvent(resp.getString("msg")))
                }
            }, {
                // Only a log line is written here, with no event. A failure inside the success
                // handler, such as a parse error, also ends up here.
                LogUtils.d("request === ${it.message}")
            })
    }

    /** The floating coin: the server pays a random amount of gold. */
    fun recGold() = request(service().recGold(DbManager.INSTANCE!!.getUserId())) {
        // A missing gold field reads as 0.
        EventBus.getDefault().post(RecvGoldEvent(it.getIntValue("gold")))
    }

    /** State 0 while the new-user red packet is untaken. */
    fun checkRedPacketTask() = request(service().checkRedPacketTask(DbManager.INSTANCE!!.getUserId())) {
        // A missing state field reads as 0, the same as an untaken packet.
        EventBus.getDefault().post(ShowRedPacketEvent(it.getIntValue("state")))
    }

    fun getRedPacketTask() = request(service().getRedPacketTask(DbManager.INSTANCE!!.getUserId())) {
        // A missing reward field reads as 0.
        EventBus.getDefault().post(GetRedPacketEvent(it.getIntValue("reward")))
    }

    /**
     * modelClass is ignored and a MainCategoryViewModel is always built, so this factory serves
     * only that class.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MainCategoryViewModel(context) as T
    }
}
