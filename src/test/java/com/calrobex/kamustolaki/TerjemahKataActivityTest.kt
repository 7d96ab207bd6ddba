/*
 * Checks the word translator in both directions. Typing alone updates the result layout, with no
 * button press, and each result row is flattened into one string for comparison.
 */
package com.calrobex.kamustolaki

import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TerjemahKataActivityTest {
    private val activity = Robolectric.buildActivity(TerjemahKataActivity::class.java).setup().get()

    private fun ketik(kata: String): List<String> {
        activity.findViewById<EditText>(R.id.inputKata).setText(kata)
        val hasil = activity.findViewById<LinearLayout>(R.id.hasilTerjemahanLayout)
        // A row that is a ViewGroup contributes its TextView children's text joined without
        // separators. A bare TextView, such as the not-found message, is used as is.
        return (0 until hasil.childCount).map { i ->
            when (val row = hasil.getChildAt(i)) {
                is ViewGroup -> (0 until row.childCount).joinToString("") { (row.getChildAt(it) as TextView).text }
                else -> (row as TextView).text.toString()
            }
        }
    }

    @Test
    fun translatesBothWaysAndReportsUnknownWords() {
        assertEquals(listOf("makan ➜ monggaa"), ketik("makan"))
        assertEquals(listOf("Kata tidak ditemukan."), ketik("xyz"))
        // Whitespace-only input shows no rows, not even the not-found message.
        assertEquals(emptyList<String>(), ketik("  "))

        activity.findViewById<TextView>(R.id.rbTolakiToIndo).performClick()
        // After switching to Tolaki-to-Indonesian, a word with two meanings gives one row per
        // meaning, in this order.
        assertEquals(listOf("maindo ➜ mari", "maindo ➜ ayo"), ketik("maindo"))
    }
}
