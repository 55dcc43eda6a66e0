package com.syvavel.sjzq.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvavel.sjzq.R;
import com.syvavel.sjzq.config.Config;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in and share. The login answer comes back through WXEntryActivity, which sets
 * isLoginSuccess and posts WechatLoginEvent.
 */
public class WxMain {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** Set by login(); LoginActivity reads and resets both flags in onResume. */
    public static boolean isLoginStart = false;
    public static boolean isLoginSuccess = false;

    private static PopupWindow shareMenu;

    static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public static void login(Activity activity) {
        isLoginStart = true;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sjzq_login";
        createApi(activity).sendReq(req);
    }

    public static void resetLoginState() {
        isLoginStart = false;
        isLoginSuccess = false;
    }

    /** Builds the share menu; showMenuPopup shows it. Each choice dismisses the menu. */
    public static void initShareMenu(Activity activity, String title) {
        if (shareMenu != null) {
            shareMenu.dismiss();
        }
        View content = activity.getLayoutInflater().inflate(R.layout.share_menu, null);
        PopupWindow menu = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside dismiss the menu on older Android versions too.
        menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menu.setOutsideTouchable(true);
        // Drop the reference on dismiss so the menu does not keep the activity alive.
        menu.setOnDismissListener(() -> {
            if (shareMenu == menu) {
                shareMenu = null;
            }
        });
        content.findViewById(R.id.share_friend).setOnClickListener(v -> {
            share(activity, title, SendMessageToWX.Req.WXSceneSession);
            menu.dismiss();
        });
        content.findViewById(R.id.share_timeline).setOnClickListener(v -> {
            share(activity, title, SendMessageToWX.Req.WXSceneTimeline);
            menu.dismiss();
        });
        content.findViewById(R.id.share_cancel).setOnClickListener(v -> menu.dismiss());
        shareMenu = menu;
    }

    /** Shows the menu built by initShareMenu at the bottom of the view's window. */
    public static void showMenuPopup(View view) {
        if (shareMenu != null && !shareMenu.isShowing()) {
            shareMenu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private static void share(Activity activity, String title, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Config.PATH.INSTANCE.getSHARE_URL();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        createApi(activity).sendReq(req);
    }
}
