/*
 * Lets the task fragment's pull-to-refresh layout refresh but never load more, and answers a pull
 * by reloading the task list through the fragment's view model.
 */
package com.syvavel.sjzq.view.fragment

import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.syvavel.sjzq.view.refresh.PullToRefreshLayout

class TaskFragmentRefreshListener(private val fragment: TaskFragment) : PullToRefreshLayout.OnRefreshListener {

    override fun canRefresh(): Boolean {
        return true
    }

    override fun canOnLoadMore(): Boolean {
        return false
    }

    override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {

    }

    override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
        // The reload is queued through Scheduler.delay with 200 rather than run inside the refresh
        // callback.
        Scheduler.delay({
            LogUtils.d("pull => onRefresh")
            fragment.vm.getTaskList()
        }, 200)
    }
}
