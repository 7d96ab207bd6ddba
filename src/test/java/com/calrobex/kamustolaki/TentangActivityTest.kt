/*
 * Checks two things on the about screen. The description must carry exactly one web link whose
 * visible text is only the host. Its five text blocks must be selectable for copying.
 */
package com.calrobex.kamustolaki

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TentangActivityTest {
    @Test
    fun linksTheRepositoryAndLetsTextsBeCopied() {
        val activity = Robolectric.buildActivity(TentangActivity::class.java).setup().get()
        val deskripsi = activity.findViewById<TextView>(R.id.tvDeskripsi).text as Spanned
        // single() throws if the description has no URLSpan or more than one.
        val link = deskripsi.getSpans(0, deskripsi.length, URLSpan::class.java).single()
        assertEquals("https://repositori.kemdikbud.go.id/23855/1/KAMUS%20TOLAKI%20-%20INDONESIA.pdf", link.url)
        // The span covers just the host name, while url holds the full document address.
        assertEquals("repositori.kemdikbud.go.id", deskripsi.substring(deskripsi.getSpanStart(link), deskripsi.getSpanEnd(link)))

        for (id in listOf(R.id.tvJudul, R.id.tvDeskripsi, R.id.tvDonasiJudul, R.id.tvDonasiIsi, R.id.tvUcapan)) {
            assertTrue(activity.findViewById<TextView>(id).isTextSelectable)
        }
    }
}
