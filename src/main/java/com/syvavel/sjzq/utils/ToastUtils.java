/*
 * Shows short toasts, either as a plain message or as a custom layout with a drawable to the left
 * of the text, centred on screen.
 */
package com.syvavel.sjzq.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast with an emoji drawable beside the text.
     */
    public static void showToast(Context context, int drawableRes, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(0xCC000000);
        // Twelve density-independent pixels in pixels, e.g. 36 at density 3; the icon is twice
        // that square and the text gap half of it.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawableRes);
        layout.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(pad / 2, 0, 0, 0);
        layout.addView(text);
        // Replaces the toast's default look, so the message shown is the one in this layout.
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
