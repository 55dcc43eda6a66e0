/*
 * Searches categories by name and exposes the results as an observable list. fetchSearchResults
 * sends the request on an IO thread. On the main thread it parses the JSON body, posts NO_MORE or
 * OK on the default EventBus, and replaces categories with the new data. userPage and clear()
 * reset the search state, and the factory supplies the Application.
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
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.resp.SearchCategoryResp
import com.syvavel.sjzq.http.service.CategoryService
import com.syvavel.sjzq.model.Category
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CategorySearchViewModel(var context: Application) : AndroidViewModel(context) {
    var categories = ObservableArrayList<Category>()
    var userPage = 1

    fun clear() {
        userPage = 1
        categories.clear()
    }

    fun fetchSearchResults(text: String) {
        // A new service proxy is created on every call.
        val categoryService = RetrofitManager.instance.create(CategoryService::class.java)
        categoryService.findByName(text).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val resp = JSONObject.parseObject(it, SearchCategoryResp::class.java)
            // Null data and empty data both count as no results. Either way categories is cleared
            // before the add, so an empty search empties the list.
            if (resp.data?.size == 0 || resp.data == null)
                EventBus.getDefault().post(Config.RESP.NO_MORE)
            else
                EventBus.getDefault().post(Config.RESP.OK)
            categories.clear()
            resp.data?.let { data -> categories.addAll(data) }
        }, {
            // A failure posts ERROR; categories keeps its previous contents.
            LogUtils.d("throwable => ${it.stackTraceToString()}")
            EventBus.getDefault().post(Config.RESP.ERROR)
        })
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CategorySearchViewModel(context) as T
    }
}
