/*
 * Fetches the selectDwphRank ranking and appends its users to an observable list. The request
 * subscribes on the IO scheduler and is observed on the main thread. There the JSON body is parsed
 * into DwphResp, and the outcome is announced as a DwphEvent on the default EventBus. firstLoaded
 * marks that a first result, empty or not, has been seen, and nothing here resets it. The flow
 * matches DtphViewModel and differs only in the endpoint and the event type.
 */
package com.syvavel.sjzq.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.event.DwphEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.resp.DwphResp
import com.syvavel.sjzq.http.service.AnalyseService
import com.syvavel.sjzq.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class DwphViewModel(var context: Application) : AndroidViewModel(context) {
    var firstLoaded = false
    var users = ObservableArrayList<User>()

    fun fetchUsers() {
        val analyseService = RetrofitManager.instance
                .create(AnalyseService::class.java)
        analyseService.selectDwphRank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    val resp = JSONObject.parseObject(it, DwphResp::class.java)
                    // A non-empty result is appended to users without clearing it, and OK goes out
                    // only on the first such load.
                    if (resp.data != null && resp.data.size > 0) {
                        users.addAll(resp.data)
                        if (!firstLoaded) {
                            firstLoaded = true
                            EventBus.getDefault().post(DwphEvent(Config.RESP.OK))
                        }
                    } else {
                        EventBus.getDefault().post(DwphEvent(Config.RESP.NO_MORE))
                        if (!firstLoaded) {
                            firstLoaded = true
                            EventBus.getDefault().post(DwphEvent(Config.RESP.NO_MORE))
                        }
                    }
                }, {
                    LogUtils.d("requestUserInfo === ${it.stackTraceToString()}")
                    // On failure only ERROR is posted, and users and firstLoaded stay unchanged.
                    EventBus.getDefault().post(DwphEvent(Config.RESP.ERROR))
                })
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DwphViewModel(context) as T
    }
}
