/*
 * Starts the analytics SDK with the app's market channel and logs named events, each tagged with
 * the current date under the key 时间 ("time").
 */
package com.syvavel.sjzq.analytics;

import android.content.Context;

import com.privetra.microtalk.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Analytics {

    static public void init(Context context){
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(context,"YOUR_UMENG_APPKEY", SystemUtils.INSTANCE.getMarket(context),
                1, "YOUR_UMENG_PUSH_SECRET");

    }

    static public void logEvent(Context context,String event){
        // Built on every call with the default locale and time zone, so the tag is the device's
        // local calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, String> map = new HashMap<>();
        map.put("时间", format.format(new Date()));
        MobclickAgent.onEvent(context,event,map);
    }
}
