/*
 * Translates a sentence word by word in either direction between Indonesian and Tolaki, using a
 * vocabulary read from the kosakata.csv asset. onCreate loads kosakataList once. Each button press
 * then trims the input and passes it, with the spinner's direction label, to
 * tampilkanHasilKalimat. That method splits the sentence on whitespace and looks up every token by
 * exact lowercase match. It builds two spannable strings in which each original token and its
 * translation share a cycling color, then replaces the result layout with two headed TextViews.
 */
package com.calrobex.kamustolaki

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import java.io.BufferedReader
import java.io.InputStreamReader

class TerjemahKalimatActivity : AppCompatActivity() {

    // list pasangan (first = tolaki, second = indonesia) supaya dua arah mudah dicari
    private val kosakataList = ArrayList<Pair<String, String>>()

    // warna untuk tiap kata (cycle)
    private val warnaList = listOf(
        Color.parseColor("#D32F2F"),
        Color.parseColor("#1976D2"),
        Color.parseColor("#388E3C"),
        Color.parseColor("#F57C00"),
        Color.parseColor("#7B1FA2")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terjemah_kalimat)

        // Runs synchronously on the main thread before the button is wired, so every lookup sees
        // the loaded list. If reading fails, the list keeps whatever was read before the error.
        loadKosakataFromCSV()

        val inputKalimat = findViewById<EditText>(R.id.inputKalimat)
        val hasilKalimatLayout = findViewById<LinearLayout>(R.id.hasilKalimatLayout)
        val spinnerArah = findViewById<Spinner>(R.id.spinnerArah)
        val btnTerjemah = findViewById<Button>(R.id.btnTerjemahKalimat)

        // spinner arah terjemahan
        val arahList = arrayOf("Indonesia ke Tolaki", "Tolaki ke Indonesia")
        // These labels double as direction values: tampilkanHasilKalimat compares against the
        // exact string "Indonesia ke Tolaki", and any other value is treated as Tolaki to
        // Indonesia.
        spinnerArah.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arahList)

        btnTerjemah.setOnClickListener {
            val arah = spinnerArah.selectedItem.toString()
            // Trimming keeps leading or trailing spaces from producing an empty first or last
            // token when the text is split.
            val inputText = inputKalimat.text.toString().trim()
            tampilkanHasilKalimat(hasilKalimatLayout, inputText, arah)
        }
    }

    // load CSV assets, asumsi kolom: no,tolaki,indonesia
    private fun loadKosakataFromCSV() {
        try {
            val inputStream = assets.open("kosakata.csv")
            val reader = BufferedReader(InputStreamReader(inputStream))
            // Each line is split on every comma with no quote handling, so a field that contains a
            // comma shifts the columns. Lines with fewer than three fields are skipped. Both words
            // are trimmed and lowercased so they match the lowercased tokens at lookup time.
            reader.forEachLine { line ->
                val parts = line.split(",")
                if (parts.size >= 3) {
                    val tolaki = parts[1].trim().lowercase()
                    val indonesia = parts[2].trim().lowercase()
                    kosakataList.add(Pair(tolaki, indonesia))
                }
            }
            reader.close()
        } catch (e: Exception) {
            Toast.makeText(this, "Gagal membaca kosakata", Toast.LENGTH_SHORT).show()
        }
    }

    private fun tampilkanHasilKalimat(layout: LinearLayout, kalimat: String, arah: String) {
        layout.removeAllViews()
        // The layout was just cleared, so empty input leaves it blank.
        if (kalimat.isEmpty()) return

        // pecah berdasarkan spasi
        val tokens = kalimat.split("\\s+".toRegex())
        val spannableAsli = SpannableStringBuilder()
        val spannableTerjemah = SpannableStringBuilder()

        tokens.forEachIndexed { idx, token ->
            val warna = warnaList[idx % warnaList.size]
            // Only case is normalized and punctuation stays on the token. So "makan!" would not
            // match an entry "makan" and would be shown as "(makan!)".
            val tokenLower = token.lowercase()
            var hasil = ""

            if (arah == "Indonesia ke Tolaki") {
                // cari semua entry di mana indonesia sama dengan token
                val hasilList = kosakataList.filter { it.second == tokenLower }.map { it.first }
                // Every matching entry is kept, joined with " / ". A token with no entry is shown
                // in parentheses in its original case.
                hasil = if (hasilList.isEmpty()) "($token)" else hasilList.joinToString(" / ")
            } else {
                // Tolaki -> Indonesia : cari semua indonesia yang mapping ke tolaki token
                val hasilList = kosakataList.filter { it.first == tokenLower }.map { it.second }
                hasil = if (hasilList.isEmpty()) "($token)" else hasilList.joinToString(" / ")
            }

            // append dengan warna
            val start1 = spannableAsli.length
            spannableAsli.append(token)
            spannableAsli.setSpan(ForegroundColorSpan(warna), start1, start1 + token.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A space goes only between tokens, so neither string ends with a trailing space.
            if (idx != tokens.size - 1) spannableAsli.append(" ")

            val start2 = spannableTerjemah.length
            spannableTerjemah.append(hasil)
            spannableTerjemah.setSpan(ForegroundColorSpan(warna), start2, start2 + hasil.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (idx != tokens.size - 1) spannableTerjemah.append(" ")
        }

        // tampilkan kalimat asli + terjemahan dengan warna sama
        val tvAsliHeader = TextView(this).apply {
            text = "Kalimat Asli"
            textSize = 16f
            setTextColor(Color.DKGRAY)
            setPadding(8, 16, 8, 4)
        }
        layout.addView(tvAsliHeader)

        val tvAsli = TextView(this).apply {
            text = spannableAsli
            textSize = 18f
            setPadding(8, 0, 8, 8)
        }
        layout.addView(tvAsli)

        val tvHasilHeader = TextView(this).apply {
            text = "Terjemahan"
            textSize = 16f
            setTextColor(Color.DKGRAY)
            setPadding(8, 8, 8, 4)
        }
        layout.addView(tvHasilHeader)

        val tvHasil = TextView(this).apply {
            text = spannableTerjemah
            textSize = 18f
            setPadding(8, 0, 8, 16)
        }
        layout.addView(tvHasil)
    }
}
