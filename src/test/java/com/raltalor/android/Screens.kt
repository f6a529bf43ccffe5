package com.raltalor.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/** Screens as the app opens them, under the manifest's Application and its dependency graph. */
object Screens {
    /** Creates, starts and resumes the activity, as the system does for the intent. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Runs the main looper (and waits for background work) until the condition holds. */
    fun idleUntil(what: String = "condition", condition: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Follows the activities the screen starts until one stays open; returns it, resumed. */
    fun reached(first: Activity): Activity {
        var current = first
        var quiet = 0 // a screen stays once it has started nothing for a second (its checks run in the background)
        repeat(400) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) {
                current = launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                quiet = 0
            } else if (!current.isFinishing && ++quiet >= 40) return current
            Thread.sleep(25)
        }
        return current
    }

    /** The [cls] screen that the app started last, opened as the system opens it. */
    fun <T : Activity> opened(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        idleUntil("${cls.simpleName} started") {
            generateSequence { app.nextStartedActivity }.lastOrNull { it.component?.className == cls.name }?.let { intent = it }
            intent != null
        }
        return launch(cls, intent)
    }

    /** The views showing under [root], depth first. */
    fun views(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The first text view showing on the screen whose text holds [text]. */
    fun shownView(activity: Activity, text: String) =
        views(activity.window.decorView).firstOrNull { it is TextView && it.text?.contains(text) == true }

    fun shown(activity: Activity, text: String) = shownView(activity, text) != null

    /** A plain activity to start screens from, as the app's callers do. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The texts of the text views shown under [view] (a frame passes first, so lists are laid out). */
    fun texts(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        fun shown(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList()
        return shown(view)
    }

    /** Clicks the nearest clickable view around the first text view under [root] that shows [text]. */
    fun click(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Lays the screen out at phone size (1080×1920), draws it and saves it as target/[name].png. */
    fun save(activity: Activity, name: String): File {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/$name.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
