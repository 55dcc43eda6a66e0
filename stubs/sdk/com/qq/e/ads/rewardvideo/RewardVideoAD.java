// Stand-in for the Tencent GDT ad SDK (com.qq.e.*): a reward video. loadAD posts onADLoad and
// onVideoCached (onError when GDTAdSdk.init was not called). showAD posts onADShow, onADExpose and
// onVideoComplete; then, as the ad network's server does, it sends the reward callback to
// GDTAdSdk.rewardCallbackUrl on a background thread (GET user_id, extra, trans_id) and posts
// onReward (with "transId") or, when that call fails, onError; onADClose follows. All callbacks are
// posted on the main looper.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Nothing is fetched or played in this stub: loadAD succeeds at once for any non-empty posId, and
 * showAD only posts the callbacks, unlike the real SDK, which downloads a video from the ad
 * network and shows it on screen.
 */
public class RewardVideoAD {

    static final int ERROR_NOT_INIT = 2003;
    static final int ERROR_NO_POS_ID = 4001;
    static final int ERROR_NOT_LOADED = 4014;
    static final int ERROR_REWARD_CALLBACK = 5002;

    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ServerSideVerificationOptions options;
    private boolean loaded;

    /**
     * The context is ignored in this stub, while the real SDK uses it to load and display the ad.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        if (!GDTAdSdk.isInitialized()) {
            handler.post(() -> listener.onError(new AdError(ERROR_NOT_INIT, "GDTAdSdk.init was not called")));
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            handler.post(() -> listener.onError(new AdError(ERROR_NO_POS_ID, "no posId")));
            return;
        }
        loaded = true;
        handler.post(listener::onADLoad);
        handler.post(listener::onVideoCached);
    }

    public void showAD() {
        if (!loaded) {
            handler.post(() -> listener.onError(new AdError(ERROR_NOT_LOADED, "the ad is not loaded")));
            return;
        }
        handler.post(listener::onADShow);
        handler.post(listener::onADExpose);
        handler.post(listener::onVideoComplete);
        String transId = UUID.randomUUID().toString();
        String url = GDTAdSdk.rewardCallbackUrl;
        ServerSideVerificationOptions opts = options;
        if (url == null || opts == null) {
            postReward(transId);
            return;
        }
        new Thread(() -> {
            try {
                sendRewardCallback(url, opts, transId);
                postReward(transId);
            } catch (IOException e) {
                handler.post(() -> listener.onError(new AdError(ERROR_REWARD_CALLBACK, "reward callback failed: " + e.getMessage())));
                handler.post(listener::onADClose);
            }
        }, "gdt-reward-callback").start();
    }

    private void postReward(String transId) {
        Map<String, Object> map = new HashMap<>();
        map.put(ServerSideVerificationOptions.TRANS_ID, transId);
        handler.post(() -> listener.onReward(map));
        handler.post(listener::onADClose);
    }

    private static void sendRewardCallback(String base, ServerSideVerificationOptions opts, String transId) throws IOException {
        String query = "user_id=" + encode(opts.getUserId())
                + "&extra=" + encode(opts.getCustomData())
                + "&trans_id=" + encode(transId);
        URL url = new URL(base + (base.contains("?") ? "&" : "?") + query);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[1024];
                while (in.read(buf) != -1) {
                    // drain the answer so the call completes
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String encode(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
