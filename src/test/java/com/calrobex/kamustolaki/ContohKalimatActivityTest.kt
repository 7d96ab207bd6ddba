/*
 * Drives the example-sentence screen through Robolectric. It fills the search box, clicks the
 * search button, then reads back the text of the result container's TextViews. Lines without the "
 * — " separator count as category headings, so the test can check both which categories remain and
 * how many entries they hold.
 */
package com.calrobex.kamustolaki

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContohKalimatActivityTest {
    private val activity = Robolectric.buildActivity(ContohKalimatActivity::class.java).setup().get()

    private fun teks(): List<String> {
        val daftar = activity.findViewById<LinearLayout>(R.id.llContainerKalimat)
        // Children that are not TextViews are skipped by mapNotNull rather than failing the cast.
        return (0 until daftar.childCount).mapNotNull { (daftar.getChildAt(it) as? TextView)?.text?.toString() }
    }

    private fun cari(kata: String): List<String> {
        activity.findViewById<EditText>(R.id.etCariKalimat).setText(kata)
        activity.findViewById<TextView>(R.id.btnCariKalimat).performClick()
        return teks()
    }

    private fun judul(teks: List<String>) = teks.filter { " — " !in it }

    @Test
    fun listsAllCategoriesAndFiltersByEitherLanguage() {
        val semua = listOf("Kalimat Tanya", "Kalimat Larangan", "Kalimat Ajakan", "Kalimat Perintah", "Kalimat Ungkpan")
        val teksAwal = teks()
        assertEquals(semua, judul(teksAwal))
        assertTrue("Mari makan! — Maindo monggaa" in teksAwal)

        val ajakan = cari("maindo")
        assertEquals(listOf("Kalimat Ajakan"), judul(ajakan))
        // For "maindo" the list has seven lines: one heading plus six entries.
        assertEquals(6, ajakan.size - 1)
        // Upper-case "JANGAN" still matches two categories, so the search ignores case. An
        // unmatched query leaves not even headings, and an empty one restores the first listing.
        assertEquals(listOf("Kalimat Larangan", "Kalimat Perintah"), judul(cari("JANGAN")))
        assertEquals(emptyList<String>(), cari("tidak ada"))
        assertEquals(teksAwal, cari(""))
    }
}
