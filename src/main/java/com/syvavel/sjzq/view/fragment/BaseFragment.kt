/*
 * The base fragment inflates the layout from getLayoutRes through data binding and keeps the
 * binding. When the view exists it runs onViewReady and then onInit, in that order.
 */
package com.syvavel.sjzq.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutRes() through data binding; once the view exists, onViewReady() runs, then
 * onInit().
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {
    /**
     * This is null until onCreateView runs, so subclasses should use it only from onViewReady
     * onward.
     */
    var binding: B? = null

    abstract fun getLayoutRes(): Int

    abstract fun onViewReady()

    abstract fun onInit()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can rely on the view setup in onViewReady having finished before onInit
        // starts.
        onViewReady()
        onInit()
    }
}
