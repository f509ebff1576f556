package com.example.sadas

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app as Android does — the Application from the manifest, then
 * the launcher activity — under Robolectric against stubs/server, follows the steps given in
 * -Dsteps ("click <id>;tap <text>;text <id> <words>;back;wait <ms>"), and after each prints the top
 * activity and the texts on screen and saves target/screens/NN.png. It asserts nothing; the test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class StartApp : AppTest() {
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric makes none of the manifest's providers, which Android makes at the process's start
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // nor runs a service on bindService: each of the manifest's services is made here and answers its bind
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            val intent = Intent().setClassName(app, it.name)
            val service = Robolectric.buildService(Class.forName(it.name).asSubclass(Service::class.java), intent).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, it.name), service.onBind(intent))
        }
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle(3000)
        show("start")
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val words = step.split(' ', limit = 3)
            when (words[0]) {
                "click" -> find(words[1])?.performClick()
                "tap" -> onScreen { it is TextView && it.text.toString() == step.substringAfter(' ') }
                    ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }?.performClick()
                "text" -> (find(words[1]) as? EditText)?.setText(words.getOrElse(2) { "" })
                "back" -> dialogs(top()).lastOrNull()?.onBackPressed() ?: top()?.onBackPressed()
                "wait" -> settle(words[1].toLong())
            }
            settle(500)
            show(step)
        }
    }

    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val running = stack.indexOfLast { it.get().javaClass == cls }
        if (running >= 0 && cls == com.example.sadas.main.MainActivity::class.java) { // singleTask
            while (stack.size > running + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack[running].newIntent(intent)
        } else {
            stack.add(Robolectric.buildActivity(cls, intent).setup())
        }
    }

    /** The activity's window and, above it, the windows of its shown dialogs. */
    private fun windows(): List<View> {
        val activity = top() ?: return emptyList()
        return listOf(activity.window.decorView) + dialogs(activity).map { it.window!!.decorView }
    }

    /** The activity's shown dialogs, in the order they were shown. */
    private fun dialogs(activity: Activity?): List<android.app.Dialog> =
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity.let { a -> a == null || a == activity } }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    /** Loops the main thread for ms of wall time (the app's network calls run on other threads). */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            while (true) launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break)
            stack.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
        } while (System.currentTimeMillis() < end)
    }

    private fun find(idName: String): View? {
        val activity = top() ?: return null
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return onScreen { it.id == id } ?: windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(id) }
    }

    private var shot = 0

    private fun show(step: String) {
        val activity = top()
        println("== $step -> ${activity?.javaClass?.name}")
        val root = activity?.window?.decorView ?: return
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEachIndexed { i, w -> if (i > 0) println("  [dialog]"); texts(w); w.draw(canvas) }
        val file = File("target/screens/%02d.png".format(shot++)).apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun shown(view: View) = view.visibility == View.VISIBLE && view.getGlobalVisibleRect(Rect())

    /** The first view on screen that matches, in the newest window first. */
    private fun onScreen(match: (View) -> Boolean): View? {
        fun firstIn(view: View): View? = if (!shown(view)) null else if (match(view)) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstIn(g.getChildAt(it)) } }
        return windows().reversed().firstNotNullOfOrNull(::firstIn)
    }

    private fun texts(view: View) {
        if (!shown(view)) return
        if (view is TextView && view.text.isNotBlank()) println("   " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
