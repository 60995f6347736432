package de.elletec.plus.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.stub.backend.StandInBackend
import java.io.File
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): does the host's part under Robolectric. It starts the manifest's LAUNCHER activity
 * with the stand-in backend running (EnvironmentBuilder's endpoints point at it through plus.backend), follows the
 * activities the app starts, then optionally taps views named by text or id; after each step it prints the visible
 * screen's texts and writes a PNG to target/start/.
 * Runs only with -Dplus.start; -Dplus.start.deeplink=URI opens a deep link instead of the launcher (as a browser
 * does: ACTION_VIEW in a new task), -Dplus.start.tap=a,b taps views.
 * -Dplus.start.program picks the program to start: plus (default, this class) or seltato (the older program,
 * de.seltato.everest.StartRunner: its own manifest, resources and Application).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RtlApplication::class)
open class StartRunner {

    /** The program this class starts (-Dplus.start.program). */
    protected open val program = "plus"

    companion object {
        private var backend: StandInBackend? = null

        // Before the application is created: its components read plus.backend and the keys when they are built.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (System.getProperty("plus.start") == null) return
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val out = File(System.getProperty("plus.start.out") ?: "target/start").apply { mkdirs() }
    private val waitMs = (System.getProperty("plus.start.wait") ?: "15000").toLong()

    @Test
    fun start() {
        assumeTrue("the start runs with -Dplus.start", System.getProperty("plus.start") != null)
        assumeTrue("-Dplus.start.program picks another program", System.getProperty("plus.start.program", "plus") == program)
        StandInHost.networkValidated()
        val launch = System.getProperty("plus.start.deeplink")?.let { deeplink(it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no LAUNCHER activity")
        var activity = follow(open(launch))
        show("1-launch", activity)
        System.getProperty("plus.start.tap").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, name ->
                val view = find(activity.window.decorView, name) ?: error("no visible view named '$name'")
                clickable(view).performClick()
                activity = follow(activity)
                show("${i + 2}-tap-$name", activity)
            }
    }

    /** What a browser does with a link: a new task for the activity whose intent filter takes the URI. */
    private fun deeplink(uri: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("no activity takes the deep link $uri")
        return intent.setClassName(target.packageName, target.name)
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /**
     * Lets the app work (main looper and background threads) and opens each activity it starts. The main looper's
     * clock follows the real time, as on a device (the app's debounces and delays on the main thread need it).
     */
    private fun follow(from: Activity): Activity {
        var current = from
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) current = open(next) else Thread.sleep(50)
        }
        return current
    }

    private fun show(step: String, activity: Activity) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        val report = "== $step: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}\n" +
            texts.joinToString("\n") { "  $it" }
        println(report)
        File(out, "$step.txt").writeText(report + "\n")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$step.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace('\n', ' ')
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun find(view: View, name: String): View? {
        if (!view.isShown) return null
        val idName = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (idName == name || (view is TextView && view.text.toString() == name) || view.contentDescription?.toString() == name) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), name)?.let { return it }
        return null
    }

    private fun clickable(view: View): View {
        var v: View = view
        while (!v.isClickable) v = (v.parent as? View) ?: return view
        return v
    }
}
