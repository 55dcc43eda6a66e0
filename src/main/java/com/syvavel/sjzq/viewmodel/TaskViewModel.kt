/*
 * Loads the task page: the achievement and daily task lists, the sign-in state, and reward claims,
 * all from TaskService for the stored user id. Each request runs on the io scheduler and is
 * handled on the main thread. There the ObservableArrayLists bound to the layout are refilled and
 * an EventBus event tells the page to redraw. getReward also changes tasks already held in
 * achiTask and dayTask in place, and stores the user returned by the server through DbManager.
 */
package com.syvavel.sjzq.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.privetra.microtalk.eventbus.SignInfoLoaded
import com.privetra.microtalk.eventbus.TaskFirstLoaded
import com.privetra.microtalk.eventbus.TaskLoaded
import com.privetra.microtalk.utils.LogUtils
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.GetRewardEvent
import com.syvavel.sjzq.event.MainCategoryToastEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.service.TaskService
import com.syvavel.sjzq.model.SignRecord
import com.syvavel.sjzq.model.TaskModel
import com.syvavel.sjzq.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TaskViewModel(var context: Application) : AndroidViewModel(context) {
    var achiTask = ObservableArrayList<TaskModel>()
    var dayTask = ObservableArrayList<TaskModel>()
    /**
     * Stays 0 until getSignData answers, and then holds the server's has_sign value as an integer.
     */
    var has_sign = 0
    var signRecords = ObservableArrayList<SignRecord>()

    /**
     * A new TaskService proxy is created from RetrofitManager.instance on every call.
     */
    private fun service() = RetrofitManager.instance.create(TaskService::class.java)

    /**
     * Replaces both lists and posts TaskLoaded; every answer also posts TaskFirstLoaded with its status.
     */
    fun getTaskList() {
        service().getTaskList(DbManager.INSTANCE!!.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it)
                // The status is not checked here. A missing achi or day array becomes an empty
                // list, so a refusal without lists reads as NO_MORE.
                val achi = resp.getJSONArray("achi")?.toJavaList(TaskModel::class.java).orEmpty()
                val day = resp.getJSONArray("day")?.toJavaList(TaskModel::class.java).orEmpty()
                // Each list is cleared and then refilled, so a reload replaces the earlier tasks.
                achiTask.clear()
                achiTask.addAll(achi)
                dayTask.clear()
                dayTask.addAll(day)
                // TaskLoaded is posted before TaskFirstLoaded, so a page listening to both sees
                // the filled lists first.
                EventBus.getDefault().post(TaskLoaded())
                // For example, achi [] and day [] give NO_MORE, while a single task in either list
                // gives OK.
                firstLoad(if (achi.isEmpty() && day.isEmpty()) Config.RESP.NO_MORE else Config.RESP.OK)
            }, {
                LogUtils.d("getTaskList === ${it.message}")
                // A failure keeps the old lists and posts only TaskFirstLoaded(ERROR), not
                // TaskLoaded.
                firstLoad(Config.RESP.ERROR)
            })
    }

    /**
     * This is the single place where TaskFirstLoaded is posted, both for answers and for failures.
     */
    private fun firstLoad(status: Int) = EventBus.getDefault().post(TaskFirstLoaded(status))

    /**
     * has_sign and the records of the current streak, then SignInfoLoaded.
     */
    fun getSignData() {
        service().getSignData(DbManager.INSTANCE!!.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it)
                // The status is not checked here, and a missing has_sign reads as 0.
                has_sign = resp.getIntValue("has_sign")
                // The records are cleared even when data is missing, which leaves the list empty.
                signRecords.clear()
                resp.getJSONArray("data")?.let { data -> signRecords.addAll(data.toJavaList(SignRecord::class.java)) }
                EventBus.getDefault().post(SignInfoLoaded())
            }, {
                // A failure only logs, and no SignInfoLoaded is posted, so the earlier sign state
                // stays.
                LogUtils.d("getSignData === ${it.message}")
            })
    }

    /**
     * Claims a task's reward: the paid task shows done, the user the server answers is stored,
     * then GetRewardEvent; a refusal posts the server's msg.
     */
    fun getReward(taskId: String) {
        service().getReward(DbManager.INSTANCE!!.getUserId(), taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it)
                // On OK, every task in either list whose taskId, written as text, equals taskId is
                // set to state 1. For example, taskId "7" matches a task with id 7 in both
                // achiTask and dayTask.
                if (resp.getIntValue("status") == Config.RESP.OK) {
                    (achiTask + dayTask).filter { task -> task.taskId.toString() == taskId }.forEach { task -> task.state = 1 }
                    DbManager.INSTANCE!!.insertUser(resp.getObject("data", User::class.java))
                    // The task state and the stored user are updated before this event, so a
                    // subscriber already sees both.
                    EventBus.getDefault().post(GetRewardEvent(resp.getIntValue("reward")))
                } else {
                    // When the answer has no msg, the toast event carries null.
                    EventBus.getDefault().post(MainCategoryToastEvent(resp.getString("msg")))
                }
            }, {
                // A failure only logs, and every task keeps its state.
                LogUtils.d("getReward === ${it.message}")
            })
    }

    /**
     * modelClass is ignored, so this factory serves only TaskViewModel.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskViewModel(context) as T
    }
}
