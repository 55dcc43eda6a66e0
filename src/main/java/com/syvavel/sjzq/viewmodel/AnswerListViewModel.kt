/*
 * Holds the answer list's analyses, its current page and a first-load flag. clear() resets paging
 * to 1 and empties the list, and the nested factory builds the view model from the Application.
 */
package com.syvavel.sjzq.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvavel.sjzq.model.Analyse

class AnswerListViewModel(var context: Application) : AndroidViewModel(context) {
    var isFirstLoaded = false
    var analyses = ObservableArrayList<Analyse>()
    var page = 1

    fun clear() {
        page = 1
        analyses.clear()
    }

    fun selectAnswerList() {

    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AnswerListViewModel(context) as T
    }
}
