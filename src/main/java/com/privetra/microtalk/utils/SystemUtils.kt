package com.privetra.microtalk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings

object SystemUtils {
    /** Width in design units of the screens the sizes are given for. */
    private const val DESIGN_WIDTH = 360

    /**
     * Scales a size from the 360-wide design to this screen's width in pixels.
     */
    fun getScaleSize(ctx: Context, size: Int): Int = size * getScreenWidth(ctx) / DESIGN_WIDTH

    fun getScreenWidth(ctx: Context): Int = ctx.resources.displayMetrics.widthPixels

    fun getScreenHeight(ctx: Context): Int = ctx.resources.displayMetrics.heightPixels

    /** The manifest's meta-data "market" (the distribution channel). */
    fun getMarket(ctx: Context): String = getMetaData(ctx, "market")

    /**
     * The application meta-data value under [key] as a string; "" when it is not set.
     */
    fun getMetaData(ctx: Context, key: String): String {
        val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: ""
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(ctx: Context): Int = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode

    fun isAdbEnable(ctx: Context): Boolean =
        Settings.Global.getInt(ctx.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0

    @Suppress("DEPRECATION")
    fun isNetworkConnected(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    fun isVivoMarket(ctx: Context): Boolean = getMarket(ctx) == "vivo"
}
