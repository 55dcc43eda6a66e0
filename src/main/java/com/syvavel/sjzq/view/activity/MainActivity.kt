/*
 * The activity adds all three pages once and then switches tabs by showing one page and hiding the
 * others. After setup it posts login to run later. login either announces a stored user at once or
 * asks the server to register one, stores the reply and then announces it.
 */
package com.syvavel.sjzq.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.sjzq.R
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.databinding.MainActivityBinding
import com.syvavel.sjzq.event.LoginEvent
import com.syvavel.sjzq.http.RetrofitManager
import com.syvavel.sjzq.http.resp.RequestUserInfoResp
import com.syvavel.sjzq.http.service.UserService
import com.syvavel.sjzq.utils.ToastUtils
import com.syvavel.sjzq.view.dialog.LoginCodeDialog
import com.syvavel.sjzq.view.fragment.MainFragment
import com.syvavel.sjzq.view.fragment.StaticsFragment
import com.syvavel.sjzq.view.fragment.TaskFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The main screen: the home, task and statistics pages under three tabs. A first start registers
 * the device's user with the server; LoginEvent goes out once a user is stored.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainActivityBinding
    /**
     * The order here must match the tabs list below, because changePage pairs tab i with page i.
     */
    val pages: List<Fragment> = listOf(MainFragment(), TaskFragment(), StaticsFragment())
    lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        tabs = listOf(binding.tabMain, binding.tabTask, binding.tabStatics)
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { transaction.add(R.id.container, it) }
        // commitNow makes the pages added before changePage(0) shows and hides them in a second
        // synchronous transaction.
        transaction.commitNow()
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { changePage(index) } }
        changePage(0)
        binding.login.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
        binding.codeLogin.setOnClickListener { LoginCodeDialog(this).show() }
        // After this launch's lifecycle, when every page has its view and listens for LoginEvent.
        Scheduler.handler.post { login() }
    }

    fun changePage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding rather than replacing keeps each page's fragment and view alive across tab
        // switches.
        pages.forEachIndexed { i, page -> if (i == index) transaction.show(page) else transaction.hide(page) }
        transaction.commitNow()
        tabs.forEachIndexed { i, tab -> tab.setTextColor(if (i == index) getColor(R.color.colorPrimary) else Color.GRAY) }
    }

    fun login() {
        // With a stored user no request is made; LoginEvent is posted at once.
        if (DbManager.INSTANCE!!.hasRegister()) {
            EventBus.getDefault().post(LoginEvent())
            return
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the toast and the event are posted.
        RetrofitManager.instance.create(UserService::class.java)
            .register(SystemUtils.getMarket(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                // LoginEvent needs both an OK status and a successful insert; an OK reply that
                // fails to store shows resp.msg instead.
                if (resp.status == Config.RESP.OK && DbManager.INSTANCE!!.insertUser(resp.data)) {
                    EventBus.getDefault().post(LoginEvent())
                } else {
                    ToastUtils.showToast(this, resp.msg)
                }
            }, {
                // A failed request is logged and shown as a network error; nothing is stored and
                // LoginEvent is not posted.
                LogUtils.d("register === ${it.message}")
                ToastUtils.showToast(this, "网络错误")
            })
    }
}
