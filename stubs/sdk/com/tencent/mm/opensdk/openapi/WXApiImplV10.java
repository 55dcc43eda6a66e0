// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): plays an installed WeChat. A sign-in
// request is answered with a fresh random auth code, a share request is kept and answered with
// ERR_OK; both answers reach the app through its callback activity <package>.wxapi.WXEntryActivity,
// whose handleIntent call turns the intent back into a response.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class WXApiImplV10 implements IWXAPI {

    static final String EXTRA_TYPE = "_wxapi_command_type";
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    static final int TYPE_SENDAUTH = 1;
    static final int TYPE_SENDMESSAGE_TO_WX = 2;

    private static final List<SendMessageToWX.Req> SENT_SHARES = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Context context;
    private String registeredAppId;

    WXApiImplV10(Context context) {
        this.context = context;
    }

    /** The share requests accepted so far, oldest first. */
    public static List<SendMessageToWX.Req> getSentShares() {
        synchronized (SENT_SHARES) {
            return new ArrayList<>(SENT_SHARES);
        }
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    /** Refused (false) before registerApp, or when the request lacks what WeChat needs. */
    @Override
    public boolean sendReq(BaseReq req) {
        if (registeredAppId == null) {
            return false;
        }
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            if (auth.scope == null || auth.scope.isEmpty()) {
                return false;
            }
            // Answered here at once with ERR_OK and a fresh random code, with no WeChat screen in
            // between, whereas real WeChat first asks the user to confirm and can come back with a
            // refusal or a cancel instead.
            Intent answer = answer(TYPE_SENDAUTH, BaseResp.ErrCode.ERR_OK);
            answer.putExtra(EXTRA_CODE, newAuthCode());
            answer.putExtra(EXTRA_STATE, auth.state);
            context.startActivity(answer);
            return true;
        }
        if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Req share = (SendMessageToWX.Req) req;
            if (share.message == null || share.message.mediaObject == null) {
                return false;
            }
            synchronized (SENT_SHARES) {
                SENT_SHARES.add(share);
            }
            // Likewise always ERR_OK as soon as the request is accepted, whereas real WeChat lets
            // the user pick where to share and may report a cancel.
            context.startActivity(answer(TYPE_SENDMESSAGE_TO_WX, BaseResp.ErrCode.ERR_OK));
            return true;
        }
        return false;
    }

    /** False when the intent carries no WeChat answer. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case TYPE_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
                break;
            case TYPE_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        handler.onResp(resp);
        return true;
    }

    private Intent answer(int type, int errCode) {
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static String newAuthCode() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder code = new StringBuilder(32);
        for (byte b : bytes) {
            code.append(String.format("%02x", b & 0xff));
        }
        return code.toString();
    }
}
