package com.calrobex.kamustolaki

import android.app.Activity
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start. Robolectric is its host and runs only under JUnit, so this opens the launcher
 * activity that the manifest names, applies the steps given in -Dsteps, separated by ";"
 * ("tap ID" taps a view and follows the activity that the tap starts, "type ID TEXT" types into a
 * view or picks a spinner's item), and prints the screen. Its name keeps a plain mvn test from
 * running it.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        var activity = launch()
        for (step in System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            val parts = step.split(" ", limit = 3)
            val text = parts.getOrElse(2) { "" }
            val view = activity.findViewById<View>(activity.resources.getIdentifier(parts[1], "id", activity.packageName))
            when {
                parts[0] == "tap" -> activity = tap(activity, view)
                view is Spinner -> view.setSelection((0 until view.count).first { view.getItemAtPosition(it) == text })
                else -> (view as TextView).text = text
            }
        }
        println("${activity.javaClass.simpleName}: ${activity.title}")
        show(activity.findViewById(android.R.id.content), 1)
    }

    private fun show(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else null
        val text = when (view) {
            is Spinner -> view.selectedItem?.toString()
            is CompoundButton -> view.text.toString() + if (view.isChecked) " [x]" else ""
            is TextView -> view.text.toString() + links(view.text)
            else -> null
        }
        if (id != null || text != null) println("  ".repeat(depth) + listOfNotNull(id, text).joinToString(": "))
        if (view is ViewGroup && view !is Spinner) for (i in 0 until view.childCount) show(view.getChildAt(i), depth + 1)
    }

    private fun links(text: CharSequence) = (text as? Spanned)?.let { s ->
        s.getSpans(0, s.length, URLSpan::class.java).joinToString("") {
            " [link: ${s.substring(s.getSpanStart(it), s.getSpanEnd(it))} -> ${it.url}]"
        }
    } ?: ""

    companion object {
        /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
        fun launch(): Activity {
            val context = RuntimeEnvironment.getApplication()
            return open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        }

        /** Taps the view and returns the activity that the tap starts, or the same one. */
        fun tap(activity: Activity, view: View): Activity {
            view.performClick()
            return shadowOf(activity).nextStartedActivity?.let { open(it) } ?: activity
        }

        @Suppress("UNCHECKED_CAST")
        private fun open(intent: android.content.Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
