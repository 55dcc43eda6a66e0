/*
 * Holds the observable lists that the statistics screen binds to, and loads the user's sleep
 * records into myAnswers. fetchStatics runs AnalyseService on the io scheduler and handles the
 * answer on the main thread. It reports every outcome through one StaticsFirstLoadEvent: the
 * status plus a flag telling whether OK came with no records. myRightRate and myCategories are
 * only declared and filled by nothing shown here.
 */
package com.syvavel.sjzq.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.privetra.microtalk.utils.LogUtils
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.StaticsFirstLoadEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.service.AnalyseService
import com.syvavel.sjzq.model.Analyse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class StaticsViewModel(var context: Application) : AndroidViewModel(context) {
    var myAnswers = ObservableArrayList<Analyse>()
    var myRightRate = ObservableArrayList<Analyse>()
    var myCategories = ObservableArrayList<Analyse>()
    /** How many categories myCategories spreads over. */
    var categoryCount = 0

    fun setCategoryTotal(total: Int) {
        categoryCount = total
    }

    /**
     * The user's sleep records of the last seven days replace myAnswers; with none yet the event
     * asks for the sample data, a refusal or failed request posts ERROR.
     */
    fun fetchStatics() {
        RetrofitManager.instance.create(AnalyseService::class.java)
            .selectSleepRecords(DbManager.INSTANCE!!.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it)
                // When data is missing, the result is an empty list, so myAnswers ends up emptied.
                val records = resp.getJSONArray("data")?.toJavaList(Analyse::class.java).orEmpty()
                // Clearing before addAll makes a reload replace the earlier records instead of
                // appending to them.
                myAnswers.clear()
                myAnswers.addAll(records)
                // Only an explicit ERROR status is passed on, and every other status value is
                // reported as OK. The records are kept either way.
                val status = if (resp.getIntValue("status") == Config.RESP.ERROR) Config.RESP.ERROR else Config.RESP.OK
                // The second flag is true only for OK with no records. For example, OK with data
                // [] gives (OK, true), and ERROR with three records gives (ERROR, false) while
                // those records stay shown.
                EventBus.getDefault().post(StaticsFirstLoadEvent(status, status == Config.RESP.OK && records.isEmpty()))
            }, {
                LogUtils.d("fetchStatics === ${it.message}")
                // A failed request leaves myAnswers as it was.
                EventBus.getDefault().post(StaticsFirstLoadEvent(Config.RESP.ERROR, false))
            })
    }

    /**
     * modelClass is ignored, so this factory serves only StaticsViewModel.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = StaticsViewModel(context) as T
    }
}
