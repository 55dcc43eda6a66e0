// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): creates the IWXAPI.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * The app id takes effect through registerApp; checkSignature is ignored, as the stand-in has no
     * WeChat package whose signature to check.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImplV10(context);
    }
}
