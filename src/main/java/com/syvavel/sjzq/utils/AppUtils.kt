package com.syvavel.sjzq.utils

import android.content.Context
import android.content.pm.PackageManager
import com.syvavel.sjzq.wxapi.WxMain
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object AppUtils {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /**
     * Whether WeChat is installed: the package manager knows "com.tencent.mm", or else the WeChat
     * SDK says so.
     */
    @JvmStatic
    fun isWeixinAvilible(ctx: Context): Boolean {
        try {
            ctx.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return WXAPIFactory.createWXAPI(ctx, WxMain.APP_ID, false).isWXAppInstalled
        }
    }
}
