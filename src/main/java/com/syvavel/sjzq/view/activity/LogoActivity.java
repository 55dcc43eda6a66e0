/*
 * Shows the splash screen, decides whether to go on, and then opens MainActivity. onCreate drops a
 * duplicate launcher instance, sizes the ad container and quits after 1000 ms when offline. On
 * first run it shows YhxzDialog, whose acceptance stores a flag, initializes the SDKs and starts
 * the check after 1000 ms. The check reads showad and showProduct into Config, then goToLauch
 * calls exit, which opens MainActivity after another 1000 ms. If the request or parse fails,
 * mTimeOutRunable does the same after AD_FETCH_TIMEOUT. All delays share one handler; onDestroy
 * clears it and disposes the request.
 */
package com.syvavel.sjzq.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.privetra.microtalk.database.ShareData;
import com.privetra.microtalk.utils.LogUtils;
import com.privetra.microtalk.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvavel.sjzq.R;
import com.syvavel.sjzq.analytics.Analytics;
import com.syvavel.sjzq.config.Config;
import com.syvavel.sjzq.database.DbManager;
import com.syvavel.sjzq.http.RetrofitJsonConverterFactory;
import com.syvavel.sjzq.http.service.CheckService;
import com.syvavel.sjzq.utils.SoundPlayUtils;
import com.syvavel.sjzq.utils.ToastUtils;
import com.syvavel.sjzq.view.dialog.YhxzDialog;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class LogoActivity extends AppCompatActivity {

    private static final boolean AUTO_HIDE = true;
    /**
     * Delay in milliseconds before mTimeOutRunable runs after a failed config check.
     */
    private static final int AD_FETCH_TIMEOUT = 3000;

    /**
     * Shared by every delayed step; onDestroy removes all its callbacks and messages.
     */
    private Handler handler = new Handler();
    private Disposable mCheckDisposable;
    private TextView mSkipView;
    private View mRoot;
    private boolean bClicked = false;

    private FrameLayout mContainer;
    private long inTime;
    private ImageView icon;
    private TextView isEnable;
    private TextView mAppName;

    /**
     * Action codes queued in mPlayIndex and consumed by doAction; any other value takes the
     * default branch.
     */
    public static final int ACTION_PLAY_TTA = 0;
    public static final int ACTION_PLAY_TECENT = 1;

    /**
     * FIFO of action codes; doAction polls from the head.
     */
    private LinkedList<Integer> mPlayIndex = new LinkedList<>();
    private boolean backFromAds;


    /**
     * Static, so it counts onDestroy calls across all instances for the life of the process.
     */
    public static int destory_total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second launcher MAIN start that is not the task root finishes at once, leaving the
        // existing task in front.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        DbManager.getInstance(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        handler = new Handler();
        setContentView(R.layout.activity_logo);

        mRoot = findViewById(R.id.root);
        icon = findViewById(R.id.app_icon);
        mAppName = findViewById(R.id.appname);
        inTime = System.currentTimeMillis();
        mContainer = findViewById(R.id.ads_contaner);
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // For example, a 2000 px screen gives an int height of 1840 px.
        params.height = (int) (SystemUtils.INSTANCE.getScreenHeight(this) * 0.92f);
        mContainer.setLayoutParams(params);

        isEnable = findViewById(R.id.is_enable);

        // Shows 1 when SystemUtils reports adb enabled, otherwise 0.
        int adbEnable = SystemUtils.INSTANCE.isAdbEnable(this) ? 1 : 0;
        isEnable.setText(String.valueOf(adbEnable));

        // The return skips the agreement dialog and the check, so only the delayed finish remains.
        if (!SystemUtils.INSTANCE.isNetworkConnected(this)) {
            ToastUtils.showToast(this, "网络无连接");
            handler.postDelayed(() -> finish(), 1000);
            return;
        }

        icon.setImageResource(R.drawable.icon);
        mAppName.setText(SystemUtils.INSTANCE.getMetaData(this,"app_name"));
        mSkipView = findViewById(R.id.skip_view);

        // A stored 0 (the default) means the dialog was never accepted; the callback stores 1 so
        // later launches go straight to execute.
        if (ShareData.INSTANCE.getInt(Config.SHAREDATA.INSTANCE.getSHOW_YHXZ(), 0) == 0) {
            YhxzDialog dialog = new YhxzDialog(this, () -> {
                ShareData.INSTANCE.putInt(Config.SHAREDATA.INSTANCE.getSHOW_YHXZ(), 1);
                initSDK();
                handler.postDelayed(() -> execute(), 1000);
                // The callback must return a value, so it returns null.
                return null;
            });
            dialog.show();
        } else {
            execute();
        }
    }

    /**
     * On the vivo market it skips the runtime request and starts the SDKs and the check directly;
     * otherwise the result arrives in onRequestPermissionsResult with request code 1.
     */
    private void requestPermission() {
        if (SystemUtils.INSTANCE.isVivoMarket(LogoActivity.this)) {
            LogUtils.INSTANCE.d("sdk init permisson agree : ");
            initSDK();
            handler.postDelayed(() -> execute(), 1000);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are not inspected. When offline, exit runs after 2000 ms and waits another
        // 1000 ms, so MainActivity opens about 3000 ms later.
        if (!SystemUtils.INSTANCE.isNetworkConnected(this)) {
            handler.postDelayed(() -> exit(), 2000);
            return;
        }
        LogUtils.INSTANCE.d("sdk init permisson agree : ");
        initSDK();
        handler.postDelayed(() -> execute(), 1000);
    }

    /**
     * Pangle gets Config.TTA's APP_ID and GDT gets Config.TENCENT's, as in AppApplication.init.
     */
    private void initSDK() {

        LogUtils.INSTANCE.d("sdk init");

        SoundPlayUtils.init(this);

        final String appId = Config.TTA.INSTANCE.getAPP_ID();
        TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                .appId(appId)
                .allowShowNotify(false)
                .debug(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
        TTAdSdk.init(LogoActivity.this, ttAdConfig);
        // The callbacks only log; nothing waits for them, so the config check can start before the
        // start call reports.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                LogUtils.INSTANCE.d("sdk init success");
            }

            @Override
            public void fail(int code, String msg) {
                LogUtils.INSTANCE.d("sdk init fail");
            }
        });
        GDTAdSdk.init(getApplicationContext(), Config.TENCENT.INSTANCE.getAPP_ID());

        Analytics.init(this);

    }

    private void execute() {
        // A zero delay still queues the runnable, so it runs after the current message and
        // onDestroy can still cancel it.
        handler.postDelayed(mCheckRunnable, 0);
    }

    private Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses its own client with a 6000 ms limit for each of connect, read and write.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .writeTimeout(6000, TimeUnit.MILLISECONDS)
                    .readTimeout(6000, TimeUnit.MILLISECONDS)
                    .connectTimeout(6000, TimeUnit.MILLISECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(new RetrofitJsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(Config.NETWORK.INSTANCE.getCHECK_URL())
                    .build();
            LogUtils.INSTANCE.d("checkConfig url : " + Config.NETWORK.INSTANCE.getCHECK_URL() + ",market = " + SystemUtils.INSTANCE.getMetaData(LogoActivity.this,"market"));

            // Kept so onDestroy can dispose it and drop a late result.
            mCheckDisposable = retrofit.create(CheckService.class).checkConfig("18", SystemUtils.INSTANCE.getVersionCode(LogoActivity.this), SystemUtils.INSTANCE.getMetaData(LogoActivity.this,"market"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.INSTANCE.d("checkConfig : " + result);
                        // Cancels any pending timeout so goToLauch is not reached twice from this
                        // path.
                        handler.removeCallbacks(mTimeOutRunable);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt throws when a key is missing or not numeric, which lands in
                            // the catch below; only 1 counts as true, so 2 sets the flag false.
                            int showAdDiff = jsonObject.getInt("showad");
                            int showProductDiff = jsonObject.getInt("showProduct");

                            Config.INSTANCE.setShowAd(showAdDiff == 1);
                            Config.INSTANCE.setShowProduct(showProductDiff == 1);
                            goToLauch();
                        } catch (Exception e) {
                            // The app still moves on: the timeout calls goToLauch after 3000 ms,
                            // and exit adds 1000 ms more.
                            mSkipView.setVisibility(View.GONE);
                            handler.postDelayed(mTimeOutRunable, AD_FETCH_TIMEOUT);
                            LogUtils.INSTANCE.d("checkConfig exception = " + e);
                        }
                    }, throwable -> {
                        mSkipView.setVisibility(View.GONE);
                        handler.postDelayed(mTimeOutRunable, AD_FETCH_TIMEOUT);
                        LogUtils.INSTANCE.d("checkConfig error = " + throwable);
                    });
        }
    };


    public void exit() {
        // Each call posts its own delayed start of MainActivity and finish.
        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 1000);
    }


    private void showAD() {

        doAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When true, the screen moves on as soon as it resumes.
        if (bClicked) {
            goToLauch();
        }

        // Paired with onPause for the analytics session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending timeout while paused.
        handler.removeCallbacks(mTimeOutRunable);

        MobclickAgent.onPause(this);
    }

    /**
     * A single instance, so removeCallbacks can find and cancel it.
     */
    public Runnable mTimeOutRunable = () -> goToLauch();

    /**
     * Synchronized on the activity; removes the timeout and then schedules exit.
     */
    private synchronized void goToLauch() {

        handler.removeCallbacks(mTimeOutRunable);

        exit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message, including pending execute, timeout and
        // exit runs.
        handler.removeCallbacksAndMessages(null);
        if (mCheckDisposable != null) mCheckDisposable.dispose();

        destory_total++;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes these keys so the splash cannot be left with them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false at once on an empty queue; otherwise it polls one code and posts its handling.
     * A 0 only logs. Any other code logs, and if the queue is then empty it calls goToLauch. For
     * example, with [1] it polls 1, finds the queue empty and navigates; with [0] nothing
     * navigates.
     */
    public boolean doAction() {
        if (mPlayIndex.size() <= 0) {
            System.out.println("adlog: doAction finish");
            return false;
        }
        final int action = mPlayIndex.poll();
        System.out.println("adlog: doAction : " + action);
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (action) {
                    case ACTION_PLAY_TTA:
                        System.out.println("adlog: doAction 尝试穿山甲");
                        break;
                    default:
                        System.out.println("adlog: doAction 忽略");
                        if (mPlayIndex.size() <= 0) {
                            System.out.println("adlog: doAction finish");
                            goToLauch();
                        }
                }
            }
        });
        return true;
    }

}
