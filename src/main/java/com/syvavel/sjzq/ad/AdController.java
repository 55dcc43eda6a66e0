/*
 * Adds an invisible tap target to an activity that closes it with a toast, and walks the
 * activity's view tree to set the shared static isRewardVedio once it finds a view whose resource
 * entry name is tt_video_reward_bar. checkReward starts that walk at the content frame, and
 * callers read the flag afterward.
 */
package com.syvavel.sjzq.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privetra.microtalk.utils.SystemUtils;
import com.privetra.microtalk.utils.ToastUtils;

public class AdController {

    public static int index =0;
    public static boolean isRewardVedio =  false;

    public static void  doCollectViews(Activity activity){
        FrameLayout contentLayout = activity.findViewById(android.R.id.content);
        // No drawable is set, so the view draws nothing but still takes taps inside its
        // width-by-width box.
        ImageView imageView = new ImageView(activity);
        int width =  SystemUtils.INSTANCE.getScaleSize(activity,100);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,width);
        // Pins the square 20 pixels from the right edge: with width 300 on a 1080 wide screen,
        // leftMargin is 1080 - 300 - 20 = 760 and topMargin is 90.
        lp.leftMargin =  (SystemUtils.INSTANCE.getScreenWidth(activity) - width - 20) ;
        lp.topMargin =  (int)(width * 0.3);
        imageView.setOnClickListener(view -> {
            activity.finish();
            ToastUtils.INSTANCE.showToast(activity,"观看完整视频后可获得奖励");
        });
        contentLayout.addView(imageView, lp);


    }
    public static void checkReward(Activity activity){
        FrameLayout contentLayout = activity.findViewById(android.R.id.content);
        collectViewsExt(activity, contentLayout);
    }



    public static void collectViewsExt(Activity activity, View v) {
        try {
            int id = v.getId();
            // A view with no id makes getResourceEntryName throw; the empty catch swallows that so
            // the walk still reaches its children.
            String id_name = activity.getResources().getResourceEntryName(id);
            if (id_name.equalsIgnoreCase("tt_video_reward_bar")){
                isRewardVedio = true;
            }
            System.out.println("activity name =  " + activity +" , name = " + v.getClass().getName() + ", id = " + v.getId() + " , resourceName = " + id_name);
        } catch (Exception e) {}

        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup)v;
            final int N = g.getChildCount();
            for (int i = 0; i < N; i++) {
                collectViewsExt(activity, g.getChildAt(i));
            }
        }

    }
}
