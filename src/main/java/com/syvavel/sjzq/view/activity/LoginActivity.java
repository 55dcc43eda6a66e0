/*
 * Runs the login screen, which signs the user in through WxMain and binds the result to the cached
 * user. The WeChat button works only once the agreement box is ticked. The box ignores its own
 * taps and changes only through onClick on mAgreeLayout. The tap shows mDialog and calls
 * WxMain.login. The code comes back as a WechatLoginEvent, which reaches login() between EventBus
 * registration in onCreate and unregistration in onDestroy. bindWechat sends it to
 * UserService.bind. onResume closes the dialog when WxMain reports a login that started but did
 * not succeed.
 */
package com.syvavel.sjzq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetra.microtalk.utils.LogUtils;
import com.privetra.microtalk.utils.SystemUtils;
import com.privetra.microtalk.view.dialog.ProgressDialog;
import com.alibaba.fastjson.JSONObject;
import com.syvavel.sjzq.R;
import com.syvavel.sjzq.config.Config;
import com.syvavel.sjzq.database.DbManager;
import com.syvavel.sjzq.event.RefreshUserEvent;
import com.syvavel.sjzq.event.WechatLoginEvent;
import com.syvavel.sjzq.http.RetrofitManager;
import com.syvavel.sjzq.http.resp.BindWechatResp;
import com.syvavel.sjzq.http.service.UserService;
import com.syvavel.sjzq.utils.AppUtils;
import com.syvavel.sjzq.utils.ToastUtils;
import com.syvavel.sjzq.view.custom.CommonTitleView;
import com.syvavel.sjzq.wxapi.WxMain;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate through LoginActivity_ViewBinding; null before that
     * call.
     */
    @BindView(R.id.titlebar)
    CommonTitleView mTitleBar;
    @BindView(R.id.wechat_layout)
    View mWechatLogin;
    private View mBack;
    @BindView(R.id.user_protocol)
    View mUserProtocol;
    @BindView(R.id.privacy_btn)
    View mPrivacyBtn;
    @BindView(R.id.tips2)
    TextView mAppName;
    @BindView(R.id.agree)
    SmoothCheckBox mAgree;
    @BindView(R.id.tips1)
    ImageView icon;
    @BindView(R.id.agree_layout)
    View mAgreeLayout;
    /**
     * Built when the activity is constructed, so it posts to that thread's looper; closeDialog
     * relies on it.
     */
    Handler mHandler = new Handler();
    private RecyclerView mListView;
    /**
     * Created near the end of onCreate; the button listener reads it only on a click, after
     * onCreate has returned.
     */
    ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view and throws if any is missing.
        ButterKnife.bind(this);
        mPrivacyBtn.setOnClickListener(v -> {
            startActivity(new Intent(this, PrivacyHWActivity.class));
        });
        mUserProtocol.setOnClickListener(v -> {
            startActivity(new Intent(this, UserProtocolActivity.class));
        });
        mWechatLogin.setOnClickListener(v -> {
            // mAgree is set non-clickable below, so its state changes only through onClick on
            // mAgreeLayout.
            if (mAgree.isChecked()) {
                if (!AppUtils.isWeixinAvilible(this)) {
                    ToastUtils.showToast(this, "请检查微信客户端是否安装");
                }
                mDialog.show();
                WxMain.login(this);
            } else {
                ToastUtils.showToast(this, "请先同意用户协议和隐私政策");
            }
        });

        mAppName.setText(SystemUtils.INSTANCE.getMetaData(this,"app_name"));
        mAgreeLayout.setOnClickListener(this);
        mDialog = ProgressDialog.Companion.createDialog(this);
        // Taps on the box itself do nothing; only the surrounding layout toggles it.
        mAgree.setClickable(false);
        if (!Config.INSTANCE.getShowProduct()) {
            icon.setImageResource(R.drawable.icon);
        } else {
            icon.setImageResource(R.drawable.icon);
        }
        mTitleBar.setCLickListener(new CommonTitleView.OnClickListener() {
            @Override
            public void onCLick() {
                finish();
            }
        }, null);
        // Without this, login(WechatLoginEvent) is never called; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }


    /**
     * POSTING delivers on the poster's thread, but bindWechat moves the request to io and its
     * results to the main thread, so UI work there is on the main thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void login(WechatLoginEvent evt) {
        bindWechat(evt.getCode(),SystemUtils.INSTANCE.getMarket(this));
        ToastUtils.showToast(this, "登录成功");

    }

    /**
     * Only an OK status stores the returned user, posts RefreshUserEvent and finishes. Any other
     * status or a failed request closes the progress, shows why and leaves the screen open.
     */
    private void bindWechat(String code, String market) {
        UserService service = RetrofitManager.INSTANCE.getInstance().create(UserService.class);
        LogUtils.INSTANCE.d("bindWechat start ");
        // Sends "1", the code, the market and the cached user's user_id; if getCacheUser() returns
        // null, reading user_id throws before any request.
        service.bind(
                "1",
                code,
                market,
                DbManager.INSTANCE.getCacheUser().user_id)

                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(obj -> {
                    // fastjson maps the raw response string onto BindWechatResp.
                    BindWechatResp bindWechatResp = JSONObject.parseObject(obj, BindWechatResp.class);
                    if (bindWechatResp.status == Config.RESP.INSTANCE.getOK()) {
                        ToastUtils.showToast(this, "登录成功");
                        // The user is stored before RefreshUserEvent goes out, so subscribers that
                        // read the cache see the new user.
                        DbManager.INSTANCE.insertUser(bindWechatResp.data);
                        EventBus.getDefault().post(new RefreshUserEvent());
                        finish();
                    } else {
                        closeDialog();
                        ToastUtils.showToast(this, bindWechatResp.msg);
                    }

                }, throwable -> {
                    closeDialog();
                    ToastUtils.showToast(this, "网络错误");
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the screen returns from the login flow; the state is reset afterwards so a
        // later resume does not repeat the check.
        if (WxMain.isLoginStart && !WxMain.isLoginSuccess) {
            closeDialog();
        }
        WxMain.resetLoginState();
    }

    /**
     * Dismissal is posted to mHandler rather than done inline, and a null dialog is skipped.
     */
    void closeDialog(){
        mHandler.post(() -> {
            if(mDialog != null){
                mDialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {
        if (view == mBack) {
            finish();
        } else if(view == mAgreeLayout) {
            // Flips the box on each tap of the layout: unchecked becomes checked, and checked
            // becomes unchecked.
            mAgree.setChecked(!mAgree.isChecked());
        }
    }
}
