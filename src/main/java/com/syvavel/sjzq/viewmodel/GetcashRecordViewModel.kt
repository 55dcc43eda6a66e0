package com.syvavel.sjzq.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view model type that its data-binding layout declares; that screen holds no state yet.
 */
class GetcashRecordViewModel(var context: Application) : AndroidViewModel(context) {

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GetcashRecordViewModel(context) as T
    }
}
