/*
 * Drives the app as a scripted user would. start() prepares the platform, launches the launcher
 * activity, then turns each step into a touch, key, text or system event and settles between
 * steps. Activities run through ActivityControllers kept in stack, top last, with stopped marking
 * the ones paused and stopped; launch, end, hide, unhide, relaunch and turn keep the two in step
 * with Android's lifecycle order. settle is the only place the main looper runs for real time: it
 * launches what the app started, relaunches or turns what DeferredRecreate queued, and pops
 * finishing activities, handing results down.
 */
package com.example.sadas

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Implementation
import android.media.AudioTrack
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.shadow.api.Shadow
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app as Android does — the Application from the manifest, then
 * the launcher activity — under Robolectric against stubs/server, follows the steps given in -Dsteps
 * (see README, Start), and after each prints the top activity, the texts on screen and the toasts shown,
 * and saves target/screens/NN.png. It asserts nothing; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = [ClockAudioTrack::class, DeferredRecreate::class])
class StartApp : AppTest() {
    /**
     * The back stack, top last: launch pushes, settle drops finishing entries, and relaunch
     * replaces an entry in place.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The activity and intent last sent to another app, kept only when an activity sent it; back,
     * allow and pick answer and clear it, and a later one replaces it.
     */
    private var outside: Pair<Activity, Intent>? = null
    private var toasts = 0

    @Test
    fun start() {
        // Robolectric makes none of the manifest's providers, which Android makes at the process's start
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // create(it) gives the provider its manifest info, so it is registered under its
            // manifest authority.
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // nor runs a service on bindService: each of the manifest's services is made here and answers its bind
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            val intent = Intent().setClassName(app, it.name)
            val service = Robolectric.buildService(Class.forName(it.name).asSubclass(Service::class.java), intent).create().get()
            // The service is made and bound once here; every bindService with this intent gets
            // that one binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, it.name), service.onBind(intent))
        }
        // a phone with its storage mounted and free (Robolectric reports none): 400 MB, shared and the app's own
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Total, free and available blocks are equal, so none are in use.
        listOf(Environment.getExternalStorageDirectory(), app.filesDir).forEach { ShadowStatFs.registerStats(it, 100_000, 100_000, 100_000) }
        // a phone knows a picture's type from its file name (Robolectric's MimeTypeMap knows none)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        // the display sends frames as the clock passes them; Robolectric's moves the clock on for each frame asked for,
        // which a video player's frame timer (a Choreographer on its own thread) asks for without end
        ShadowChoreographer.setPaused(true)
        // a new install on Android 13+ shows no notifications until the user allows POST_NOTIFICATIONS
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The launcher intent names its class, so launch takes it without resolving; the first
        // wait is longer to let the app start.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle(3000)
        show("start")
        // Steps are separated by ';' and trimmed, and empty ones dropped: "click btn_ok; wait
        // 2000;" gives two steps, and with no property none run.
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val words = step.split(' ', limit = 3)
            val rest = step.substringAfter(' ', "")
            // click finds a view by id name, tap and drag by exact text; enter runs the field's
            // IME action, or DONE when it has none; back first answers an intent sent to another
            // app, else sends the key to the newest window; a missing third word counts as empty.
            when (words[0]) {
                "click" -> tap(find(words[1]), step)
                "tap" -> tap(onScreen { it is TextView && it.text.toString() == rest }, step)
                "text" -> (field(words[1], step))?.setText(words.getOrElse(2) { "" })
                // the user reads the code last sent to that phone
                "code" -> field(words[1], step)?.setText(StubServer.start().smsCode(words.getOrElse(2) { "" }))
                "enter" -> field(words[1], step)?.let { it.onEditorAction((it.imeOptions and EditorInfo.IME_MASK_ACTION)
                    .takeIf { a -> a != EditorInfo.IME_ACTION_UNSPECIFIED } ?: EditorInfo.IME_ACTION_DONE) }
                "swipe" -> swipe(words[1], words.getOrNull(2), step)
                "drag" -> drag(onScreen { it is TextView && it.text.toString() == words.getOrElse(2) { "" } }, words[1].toFloat(), step)
                // back in another app the app opened returns to the app, the other app's result cancelled
                "back" -> outside?.let { (activity, intent) -> outside = null; result(activity, intent, Activity.RESULT_CANCELED, null) }
                    ?: windows().lastOrNull()?.let { key(it, KeyEvent.KEYCODE_BACK) }
                "wait" -> settle(words[1].toLong())
                "background" -> away(words[1].toLong(), null, null)
                "screenoff" -> away(words[1].toLong(), Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON)
                "allow" -> allow(step)
                "pick" -> pick(step)
                "open" -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                "push" -> launch(Intent().setClassName(app, "com.example.sadas.push.PushDistributeActivity")
                    .putExtra("body", rest).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // the operator answers the feedback of that phone's user (the stand-in's back office)
                "reply" -> StubServer.start().replyFeedback(words[1], words.getOrElse(2) { "" })
                else -> println("!! unknown step: $step")
            }
            // Every step gets half a second of settling, then its print and screenshot.
            settle(500)
            show(step)
        }
    }

    /** Starts an activity of the app as Android does; an intent no activity of the app takes is printed. */
    private fun launch(intent: Intent, caller: Activity? = null) {
        // An explicit component is taken as it is; an implicit intent counts only when it resolves
        // to an activity of this package.
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.name
        if (name == null) {
            println("-> another app: $intent ${intent.extras?.keySet().orEmpty()}")
            // Only an intent the app started is kept for answering; a step's own launch has no
            // caller.
            if (caller != null) outside = caller to intent
            return
        }
        if (intent.component == null) intent.setClassName(app, name)
        println("  [started] $name")
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        val running = stack.indexOfLast { it.get().javaClass == cls }
        // MainActivity is reused as a single task: the activities above it end from the top down,
        // and it gets the new intent after being paused, or while still stopped, then is restarted
        // if stopped and resumed.
        if (running >= 0 && cls == com.example.sadas.main.MainActivity::class.java) { // singleTask
            while (stack.size > running + 1) end(stack.removeAt(stack.size - 1))
            val main = stack[running]
            if (main !in stopped) main.pause()
            main.newIntent(intent)
            if (stopped.remove(main)) main.restart()
            main.resume()
        } else {
            // The activity below is paused before the new one is set up and stopped after it
            // resumes; one already stopped is left as it is.
            val below = stack.lastOrNull()?.takeIf { it !in stopped }?.pause()
            stack.add(Robolectric.buildActivity(cls, intent).setup())
            below?.stop()?.let { stopped.add(it) }
        }
    }

    /** Activities under another, or away with the app, are stopped; they are resumed when shown again. */
    private val stopped = HashSet<ActivityController<out Activity>>()

    /**
     * add is false for one already stopped, so pause and stop run once.
     */
    private fun hide(c: ActivityController<out Activity>) { if (stopped.add(c)) c.pause().stop() }

    /**
     * Only a stopped one comes back; it is queued for turn, since it may ask for another
     * orientation than the one shown above it.
     */
    private fun unhide(c: ActivityController<out Activity>) { if (stopped.remove(c)) c.restart().resume().also { DeferredRecreate.turned.add(c.get()) } }

    /**
     * The display turns to the orientation the shown activity asks for, width and height swapped; the activity gets the new
     * configuration and its window the new size where its manifest entry's configChanges covers orientation|screenSize, else it is relaunched.
     */
    private fun turn(c: ActivityController<out Activity>): ActivityController<out Activity> {
        // Read through DeferredRecreate, so an activity that never asked gets its manifest
        // orientation.
        val asked = c.get().requestedOrientation
        val land = ActivityInfo.isFixedOrientationLandscape(asked)
        // Orientations that are not fixed, such as unspecified or sensor, leave the display as it
        // is.
        if (!land && !ActivityInfo.isFixedOrientationPortrait(asked)) return c
        if (land == (app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) return c
        RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
        val handles = ActivityInfo.CONFIG_ORIENTATION or ActivityInfo.CONFIG_SCREEN_SIZE
        // Both bits must be in configChanges: an entry with orientation alone is relaunched.
        return if (app.packageManager.getActivityInfo(c.get().componentName, 0).configChanges and handles == handles)
            // callDispatchResized makes the window lay out again at the swapped size.
            c.configurationChange(app.resources.configuration, app.resources.displayMetrics, handles).also { Shadow.extract<ShadowViewRootImpl>(it.get().window.decorView.viewRootImpl).callDispatchResized() }
        else relaunch(c)
    }

    /** An activity that asked to be recreated is relaunched as Android does: a new one made from the old one's saved state. */
    private fun relaunch(c: ActivityController<out Activity>): ActivityController<out Activity> {
        // Stopped before its state is saved, then destroyed; the new one copies the asked
        // orientation, which lives in the old one's shadow, and setting it queues the new one for
        // turn. The caller puts the result in the old entry's place.
        hide(c)
        val state = Bundle().also { c.saveInstanceState(it) }
        end(c)
        return Robolectric.buildActivity(c.get().javaClass, c.get().intent).also { it.get().requestedOrientation = c.get().requestedOrientation }.setup(state)
    }

    private fun end(c: ActivityController<out Activity>) {
        // Paused and stopped first if still running, so destroy comes in Android's order; a decor
        // view left attached is removed from the window manager so windows no longer lists it.
        hide(c)
        stopped.remove(c)
        c.destroy()
        c.get().window.decorView.takeIf { it.isAttachedToWindow }?.let { c.get().windowManager.removeViewImmediate(it) }
    }

    /** The top activity's windows in the order shown: its own, then its dialogs and pop-ups. */
    private fun windows(): List<View> {
        val activity = top() ?: return emptyList()
        val base = WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        // Other windows count when attached, visible, not an activity's main window, and owned by
        // this activity or by none; they keep the window manager's order.
        return listOf(activity.window.decorView) + WindowManagerGlobal.getInstance().windowViews.filter {
            it.isAttachedToWindow && it.visibility == View.VISIBLE && (it.layoutParams as? WindowManager.LayoutParams)?.type != base
                && owner(it).let { a -> a == null || a == activity }
        }
    }

    /**
     * Walks the baseContext chain until a context is an Activity or is no ContextWrapper, so a
     * dialog built on a theme wrapper still finds its activity.
     */
    private fun owner(view: View): Activity? =
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as? Activity

    private fun top(): Activity? = stack.lastOrNull()?.get()

    /** Loops the main thread for ms of wall time (the app's network calls run on other threads). */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            // Each round runs the main looper over 50 ms of its clock, then sleeps 20 ms of wall
            // time for the other threads; as a do-while it runs at least once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            // nextStartedActivity hands out the newest first, so the list is reversed to launch in
            // the order started; each launch gets the then top as its caller.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            started.forEach { launch(it, top()) }
            // A stopped activity's request stays queued until unhide shows it again, because &&
            // skips the remove for it.
            stack.indices.filter { stack[it] !in stopped && DeferredRecreate.pending.remove(stack[it].get()) }.forEach { stack[it] = relaunch(stack[it]) }
            stack.indices.filter { stack[it] !in stopped && DeferredRecreate.turned.remove(stack[it].get()) }.forEach { stack[it] = turn(stack[it]) }
            val finishing = stack.filter { it.get().isFinishing }
            if (finishing.isNotEmpty()) {
                // Unhiding and results happen only when the top itself finished; the last
                // finishing entry in stack order is the one whose result goes down.
                val wasTop = finishing.contains(stack.last())
                finishing.forEach { c -> stack.remove(c); end(c) }
                stack.lastOrNull()?.let { below ->
                    if (wasTop) {
                        unhide(below)
                        finishing.lastOrNull()?.let { f -> result(below.get(), f.intent, shadowOf(f.get()).resultCode, shadowOf(f.get()).resultIntent) }
                    }
                }
            }
        } while (System.currentTimeMillis() < end)
    }

    /** Hands a finished activity's result to the one that started it for one, as Android does. */
    private fun result(to: Activity, request: Intent, code: Int, data: Intent?) {
        // receiveResult matches the request intent against the activity's own requests; with no
        // match the result is dropped.
        try { shadowOf(to).receiveResult(request, code, data) } catch (_: RuntimeException) { /* not started for a result */ }
    }

    /** The app leaves the screen for ms (home key, or the screen off with its broadcasts) and comes back. */
    private fun away(ms: Long, off: String?, on: String?) {
        val left = stack.lastOrNull()?.also(::hide)
        // the screen turned off locks the phone; it stays locked when the screen comes on
        if (off == Intent.ACTION_SCREEN_OFF) shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        off?.let { app.sendBroadcast(Intent(it)) }
        settle(ms)
        on?.let { app.sendBroadcast(Intent(it)) }
        // It comes back only if still on top; an activity launched meanwhile keeps it stopped.
        if (left != null && left == stack.lastOrNull()) unhide(left)
    }

    /** The user allows the permissions the top screen asked for. */
    private fun allow(step: String) {
        // A pending settings page is answered first, with RESULT_CANCELED as a settings page
        // returns, and no permission request is looked at.
        outside?.takeIf { it.second.action in listOf(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Settings.ACTION_APPLICATION_DETAILS_SETTINGS) }?.let { (opener, intent) ->
            // on the app's page of the system settings the user switches its notifications on and comes back
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
            outside = null
            return result(opener, intent, Activity.RESULT_CANCELED, null)
        }
        val activity = top() ?: return
        val asked = shadowOf(activity).lastRequestedPermission ?: return println("!! no permission asked: $step")
        // Every asked permission is granted and reported granted, straight to the activity's
        // onRequestPermissionsResult with the asked request code.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        if (android.Manifest.permission.POST_NOTIFICATIONS in asked.requestedPermissions)
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** The picker another app opened answers with a small picture the user picks, readable through a content uri. */
    private fun pick(step: String) {
        val (activity, intent) = outside ?: return println("!! no picker open: $step")
        outside = null
        val file = File(app.filesDir, "picked.png") // the picker's own copy, not in the app's cache
        file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(70, 130, 180)) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        // With EXTRA_OUTPUT, as a camera request has, the bytes go into the given uri and no data
        // comes back; otherwise the data is a FileProvider content uri, and getUriForFile throws
        // when no provider with that authority covers filesDir.
        val out = intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)
        if (out != null) app.contentResolver.openOutputStream(out)?.use { it.write(file.readBytes()) }
        result(activity, intent, Activity.RESULT_OK, if (out != null) null else Intent().setData(FileProvider.getUriForFile(app, "${app.packageName}.provider", file)))
    }

    private fun find(idName: String): View? {
        // An unknown name gives 0, which no view's default id (NO_ID, -1) matches.
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return onScreen { it.id == id }
    }

    private fun field(idName: String, step: String): EditText? =
        (find(idName) as? EditText).also { if (it == null) println("!! no text field shown: $step") }

    /** A finger's tap on the middle of a view shown on screen. */
    private fun tap(view: View?, step: String) {
        if (view == null) return println("!! nothing shown on screen to tap: $step")
        val (x, y) = centre(view)
        // Down and up at the same point, sent to the root of the view's window.
        touch(view.rootView, listOf(x to y, x to y))
    }

    /** A finger's swipe over the middle of the view (or the screen): "up" moves the finger up. */
    private fun swipe(direction: String, idName: String?, step: String) {
        val view = if (idName != null) find(idName) else windows().lastOrNull()
        if (view == null) return println("!! nothing shown on screen to swipe: $step")
        val (x, y) = centre(view)
        val r = Rect().also { view.getGlobalVisibleRect(it) }
        // The move is 30% of the visible size on each side of the centre; any word but up, down or
        // left means right.
        val (dx, dy) = when (direction) {
            "up" -> 0f to -r.height() * 0.3f
            "down" -> 0f to r.height() * 0.3f
            "left" -> -r.width() * 0.3f to 0f
            else -> r.width() * 0.3f to 0f
        }
        // Eleven points from centre - d to centre + d: with a height of 1000 and up, the finger
        // goes from y + 300 to y - 300 in 60 px steps.
        touch(view.rootView, (0..10).map { x + dx * (it - 5) / 5 to y + dy * (it - 5) / 5 })
    }

    /** A long press on the middle of the view, then the finger moved down by dp (up if negative) and lifted. */
    private fun drag(view: View?, dp: Float, step: String) {
        if (view == null) return println("!! nothing shown on screen to drag: $step")
        val (x, y) = centre(view)
        val d = view.resources.displayMetrics.density
        val dy = dp * d
        // the finger drifts right by 3dp a move, as a finger does: a straight move is a pull to its refresh layout once the
        // music list's swipe menu lets that layout intercept again, on a list shorter than the screen
        touch(view.rootView, (0..10).map { x + 3 * d * it to y + dy * it / 10 } + (x + 30 * d to y + dy), ViewConfiguration.getLongPressTimeout() * 2L)
    }

    private fun centre(view: View): Pair<Float, Float> {
        val r = Rect().also { view.getGlobalVisibleRect(it) }
        // In the same global coordinates as the touch events; a partly hidden view is hit in the
        // middle of its visible part.
        return r.exactCenterX() to r.exactCenterY()
    }

    /** The finger goes down on the first point, rests there for hold ms, and moves through the others. */
    private fun touch(root: View, points: List<Pair<Float, Float>>, hold: Long = 16) {
        // All events share the down time t0; idleFor moves the clock between them, hold ms after
        // the down and a 16 ms frame after each other one.
        val t0 = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(t0, SystemClock.uptimeMillis(), action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (i == 0) hold else 16))
        }
    }

    private fun key(root: View, code: Int) {
        // Down then up go to the window root, where the activity or dialog handles the key.
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    private var shot = 0

    private fun show(step: String) {
        val activity = top()
        println("== $step -> ${activity?.javaClass?.name}")
        val root = activity?.window?.decorView ?: return
        // At least 1 by 1, because a bitmap of zero size cannot be made, as before the first
        // layout.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEachIndexed { i, w ->
            if (i > 0) println("  [window]")
            texts(w)
            val params = w.layoutParams as? WindowManager.LayoutParams
            // A dimming window darkens everything drawn before it: dimAmount 0.6 gives alpha 153.
            if (i > 0 && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // a window sits where its gravity puts it on the screen (Robolectric leaves each at 0,0)
            val g = if (i == 0) Gravity.TOP or Gravity.START else params?.gravity ?: Gravity.CENTER
            val x = when (g and Gravity.HORIZONTAL_GRAVITY_MASK) { Gravity.LEFT -> 0; Gravity.RIGHT -> root.width - w.width; else -> (root.width - w.width) / 2 }
            // A 300 px wide centred dialog on a 720 px screen starts at x 210, before params.x and
            // params.y are added.
            val y = when (g and Gravity.VERTICAL_GRAVITY_MASK) { Gravity.TOP -> 0; Gravity.BOTTOM -> root.height - w.height; else -> (root.height - w.height) / 2 }
            canvas.save()
            if (i == 0) canvas.translate(0f, 0f) else canvas.translate((x + (params?.x ?: 0)).toFloat(), (y + (params?.y ?: 0)).toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        val shown = shadowOf(app).shownToasts
        // Only toasts since the last show are printed; one with a view prints its texts, otherwise
        // the latest toast's text.
        shown.drop(toasts).forEach { t: Toast ->
            println("  [toast] " + ((t.view as? ViewGroup)?.let { v -> allTexts(v) } ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))
        }
        toasts = shown.size
        // Two digits, so the fourth shot is 03.png; the folder is made when missing.
        val file = File("target/screens/%02d.png".format(shot++)).apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Depth first, with texts joined by spaces and hidden views included; views that are neither
     * TextView nor ViewGroup give nothing.
     */
    private fun allTexts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { allTexts(view.getChildAt(it)) }.trim()
        else -> ""
    }

    /**
     * getGlobalVisibleRect is false for a view clipped off entirely; ancestors are not checked
     * here, as callers only descend from shown parents.
     */
    private fun shown(view: View) = view.visibility == View.VISIBLE && view.alpha > 0f && view.getGlobalVisibleRect(Rect())

    /** The first view shown on the newest window, with a size, that matches: only there can a finger reach. */
    private fun onScreen(match: (View) -> Boolean): View? {
        // Children are searched last first, as later children draw on top, so the topmost match
        // wins; a matching parent is returned before its children, and a hidden view's subtree is
        // skipped.
        fun firstIn(view: View): View? = if (!shown(view)) null else if (match(view)) view
            else (view as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { firstIn(g.getChildAt(it)) } }
        return windows().lastOrNull()?.let(::firstIn)
    }

    private fun texts(view: View) {
        if (!shown(view)) return
        if (view is TextView && view.text.isNotBlank()) println("   " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}

@Implements(Activity::class)
class DeferredRecreate : ShadowActivity() {
    @RealObject private lateinit var activity: Activity

    /**
     * The start command relaunches an activity that asks to be recreated (a stopped one when it is shown again), as Android
     * does; Robolectric's recreate waits for a frame that the display here sends only as the clock passes.
     */
    @Implementation
    override fun recreate() { pending.add(activity) }

    /**
     * null until the app sets an orientation; after that the set value wins over the manifest.
     */
    private var asked: Int? = null

    /** As on Android, an activity starts in its manifest entry's orientation, and asking for one turns the display (StartApp.turn). */
    @Implementation
    override fun getRequestedOrientation(): Int = asked ?: activity.packageManager.getActivityInfo(activity.componentName, 0).screenOrientation

    /**
     * Every set queues a turn, even to the same value; turn does nothing when the display already
     * matches.
     */
    @Implementation
    override fun setRequestedOrientation(requestedOrientation: Int) { asked = requestedOrientation; turned.add(activity) }

    companion object { val pending = HashSet<Activity>(); val turned = HashSet<Activity>() }
}

/** Android's audio output plays at the clock's speed; Robolectric's counts each write as played at once. */
@Implements(AudioTrack::class)
class ClockAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var head = 0L
    private var at = 0L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        // Frames advance by elapsed ms × sampleRate / 1000 only while playing, so 100 ms at 44100
        // Hz adds 4410.
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) head += (now - at) * track.sampleRate / 1000
        at = now
        // Capped by the parent shadow's count, so it never reports more than has been written.
        head = minOf(head, super.getPlaybackHeadPosition().toLong())
        return head.toInt()
    }

    @Implementation
    override fun play() {
        // Brings at up to now while the track is not yet playing, so the time before play is not
        // counted as played.
        getPlaybackHeadPosition()
        super.play()
    }
}
