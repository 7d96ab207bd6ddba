/*
 * Runs the sentence translator: a sentence is typed, the translate button clicked, and each child
 * TextView of the result layout is read back along with its colour spans.
 */
package com.calrobex.kamustolaki

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TerjemahKalimatActivityTest {
    private val activity = Robolectric.buildActivity(TerjemahKalimatActivity::class.java).setup().get()

    private fun terjemahkan(kalimat: String): List<CharSequence> {
        activity.findViewById<EditText>(R.id.inputKalimat).setText(kalimat)
        activity.findViewById<TextView>(R.id.btnTerjemahKalimat).performClick()
        val hasil = activity.findViewById<LinearLayout>(R.id.hasilKalimatLayout)
        // Every child is cast to TextView, so any other view type here throws ClassCastException.
        return (0 until hasil.childCount).map { (hasil.getChildAt(it) as TextView).text }
    }

    private fun warna(text: CharSequence) =
        (text as Spanned).getSpans(0, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor }

    @Test
    fun translatesWordByWordInTheChosenDirection() {
        val hasil = terjemahkan("Saya makan")
        assertEquals(listOf("Kalimat Asli", "Saya makan", "Terjemahan", "aku monggaa"), hasil.map { it.toString() })
        // Two words give two distinct colours, and the translation repeats the same colour
        // sequence, pairing each word with its translation.
        assertEquals(2, warna(hasil[1]).distinct().size)
        assertEquals(warna(hasil[1]), warna(hasil[3]))

        activity.findViewById<Spinner>(R.id.spinnerArah).setSelection(1)
        // Spinner position 1 flips the direction. "maindo" yields its two meanings joined by " /
        // ", and the unknown "xyz" is kept in parentheses. Empty input leaves no rows at all.
        assertEquals("mari / ayo makan (xyz)", terjemahkan("maindo monggaa xyz")[3].toString())
        assertEquals(emptyList<CharSequence>(), terjemahkan(""))
    }
}
