/*
 * When invoked as a callback, refreshes user info through the listener's fragment, then its gold
 * display and task list.
 */
package com.syvavel.sjzq.view.fragment

class TaskFragmentTencentTaskRewardAction(private val listener: TaskRewardVideoListener) : () -> Unit {
    override fun invoke() {
        listener.fragment.requestUserInfo {
            listener.fragment.refreshGold()
            listener.fragment.vm.getTaskList()
        }
    }
}
