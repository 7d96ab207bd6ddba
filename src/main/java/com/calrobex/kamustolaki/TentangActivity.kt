/*
 * About screen that fills the description with text in which the source-repository name becomes a
 * link span. It also marks the screen's five text views as selectable so their text can be copied.
 */
package com.calrobex.kamustolaki

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class TentangActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tentang)

        val tvJudul = findViewById<TextView>(R.id.tvJudul)
        val tvDeskripsi = findViewById<TextView>(R.id.tvDeskripsi)
        val tvDonasiJudul = findViewById<TextView>(R.id.tvDonasiJudul)
        val tvDonasiIsi = findViewById<TextView>(R.id.tvDonasiIsi)
        val tvUcapan = findViewById<TextView>(R.id.tvUcapan)

        // The \n splits the description into two paragraphs inside one TextView.
        val deskripsiTeks = "Kamus Meambo adalah platform digital yang bertujuan untuk menerjemahkan kata dan kalimat antara Bahasa Indonesia dan Bahasa Daerah Tolaki yang dibuat olrh KELOMPOK PENGEMBANG CONTOH, \n" +
                "Dengan database yang bersumber dari repositori.kemdikbud.go.id dan data yang terus diperbarui, kami ingin membantu pengguna dalam memahami dan melestarikan bahasa daerah."

        // tautan ke sumber kamus pada nama repositori di deskripsi
        val spannable = SpannableString(deskripsiTeks)
        // The span position comes from searching this same string, so the repository name must
        // stay literally in deskripsiTeks. Its start index plus the name's length give the span
        // range.
        val start = deskripsiTeks.indexOf("repositori.kemdikbud.go.id")
        spannable.setSpan(
            URLSpan("https://repositori.kemdikbud.go.id/23855/1/KAMUS%20TOLAKI%20-%20INDONESIA.pdf"),
            start,
            start + "repositori.kemdikbud.go.id".length,
            0
        )

        tvDeskripsi.text = spannable
        tvDeskripsi.movementMethod = LinkMovementMethod.getInstance()

        // SALIN TEKS
        tvJudul.setTextIsSelectable(true)
        tvDeskripsi.setTextIsSelectable(true)
        tvDonasiJudul.setTextIsSelectable(true)
        tvDonasiIsi.setTextIsSelectable(true)
        tvUcapan.setTextIsSelectable(true)
    }
}
