// Stand-in for the Umeng analytics SDK (com.umeng.analytics): records the events it is given, so
// they can be read back, and logs them when UMConfigure's log is enabled.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    /** One recorded event: its name, its attributes and the channel UMConfigure.init set. */
    public static final class Event {
        public final String name;
        public final Map<String, String> map;
        public final String channel;

        Event(String name, Map<String, String> map, String channel) {
            this.name = name;
            this.map = map;
            this.channel = channel;
        }
    }

    private static final List<Event> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, "onResume " + context.getClass().getName());
        }
    }

    public static void onPause(Context context) {
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, "onPause " + context.getClass().getName());
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Event event = new Event(eventId, map == null ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(map)), UMConfigure.getChannel());
        synchronized (events) {
            events.add(event);
        }
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, "onEvent " + eventId + " " + event.map + " channel=" + event.channel);
        }
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
