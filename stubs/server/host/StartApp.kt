// Starts the app as a phone's launcher would, with Robolectric as the host (a stand-in for the
// device): the stand-in server runs on 127.0.0.1, LogoActivity is launched, the agreement is
// accepted as a user would, and each activity the app asks for is launched in turn. It prints
// what each screen shows and writes target/main-screen.png.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.view.activity.LogoActivity
import com.syvavel.sjzq.view.activity.MainActivity
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class StartApp {
    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName} shows: ${screenTexts(activity)}")
    }

    /** Launches the activity the app asked for, as the system would. */
    private fun next(from: Activity): Activity {
        val intent = AppHost.nextStarted(from)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun start() {
        AppHost.pointAppAtServer()
        println("== server: ${AppHost.server.baseUrl()}")
        val logo = Robolectric.buildActivity(LogoActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        show(logo)
        println("== tap 同意")
        AppHost.tap(logo, "同意")
        val main = next(logo) as MainActivity
        waitUntil("the home page") { DbManager.INSTANCE!!.hasRegister() && screenTexts(main).any { it.endsWith("好") } }
        AppHost.idle(1500)
        show(main)
        println("== registered user ${DbManager.INSTANCE!!.getCacheUser()!!.user_id}, gold ${DbManager.INSTANCE!!.getCacheUser()!!.balance}")
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2220)
        val bitmap = Bitmap.createBitmap(1080, 2220, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== wrote target/main-screen.png")
    }
}
