// The host's part of running the app in Robolectric (a stand-in for the device and its launcher):
// it starts the stand-in server, points the app at it, runs the main looper and reads the screen.
// StartApp and the tests use it.
package host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qq.e.comm.managers.GDTAdSdk
import com.syvavel.sjzq.config.Config
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer
import java.time.Duration

object AppHost {
    /** One server for the whole run, on a free port of 127.0.0.1. */
    val server: AppServer by lazy {
        AppServer.start(0, AppServer.Settings.load(java.nio.file.Paths.get("stubs/server/server.properties")))
    }

    /** Points Config.NETWORK and the GDT stand-in's reward callback at the server. */
    fun pointAppAtServer() {
        Config.NETWORK.BASE_URL = server.baseUrl()
        Config.NETWORK.CHECK_URL = server.checkUrl()
        GDTAdSdk.rewardCallbackUrl = server.rewardUrl()
    }

    /** Runs the main looper for ms of its clock. */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the main looper (its clock going 100 ms a turn) until done() holds; fails after 15 s. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.nanoTime() + 15_000_000_000L
        while (true) {
            idle(100)
            if (done()) return
            check(System.nanoTime() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The intent of the next activity the activity starts, once it has started one. */
    fun nextStarted(from: Activity): android.content.Intent {
        waitUntil("the next activity") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** The visible views under root, depth first. */
    fun visibleViews(root: View): List<View> {
        if (!root.isShown) return emptyList()
        val children = if (root is ViewGroup) (0 until root.childCount).flatMap { visibleViews(root.getChildAt(it)) } else emptyList()
        return listOf(root) + children
    }

    /** The texts the activity's window shows now. */
    fun screenTexts(activity: Activity): List<String> =
        visibleViews(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** Taps the topmost visible view showing text (or its nearest clickable parent). */
    fun tap(activity: Activity, text: String) {
        var view: View = visibleViews(activity.window.decorView).filterIsInstance<TextView>()
            .lastOrNull { it.text.toString() == text } ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${screenTexts(activity)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }
}
