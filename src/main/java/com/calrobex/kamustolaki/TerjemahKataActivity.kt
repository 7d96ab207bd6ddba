/*
 * Looks up words between Tolaki and Indonesian in both directions, using a two-column word list
 * read from the app's assets. The list is loaded once in onCreate into kosakataList. Each edit to
 * the input box then runs tampilkanHasil, which filters that list by a case-insensitive substring
 * match in the direction chosen by the radio button. It rebuilds the result layout from scratch
 * with one "source ➜ target" row per match.
 */
package com.calrobex.kamustolaki

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import java.io.BufferedReader
import java.io.InputStreamReader

class TerjemahKataActivity : AppCompatActivity() {

    /**
     * Each pair holds the Tolaki word first and the Indonesian word second, as taken from CSV
     * columns 1 and 2.
     */
    private val kosakataList = mutableListOf<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the activity is created with the light theme from the
        // start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terjemah_kata)

        // Must finish before the listener below is attached, because every text change filters
        // this list.
        loadKosakataFromCSV()

        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        val rbIndoToTolaki = findViewById<RadioButton>(R.id.rbIndoToTolaki)
        val inputKata = findViewById<EditText>(R.id.inputKata)
        val hasilTerjemahanLayout = findViewById<LinearLayout>(R.id.hasilTerjemahanLayout)

        rbIndoToTolaki.isChecked = true

        inputKata.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The direction is read at the moment of each edit, not stored.
                val isIndoToTolaki = rbIndoToTolaki.isChecked
                val inputText = s.toString().trim()
                tampilkanHasil(hasilTerjemahanLayout, inputText, isIndoToTolaki)
            }
        })
    }

    private fun loadKosakataFromCSV() {
        try {
            val inputStream = assets.open("kosakata.csv")
            val reader = BufferedReader(InputStreamReader(inputStream))
            // Column 0 is ignored; for example "7,a,b" yields ("a","b"), while "7,a" has only two
            // tokens and is skipped.
            reader.forEachLine { line ->
                // Columns 1 and 2 of each row form a word pair
                val tokens = line.split(",")
                if (tokens.size >= 3) {
                    val tolaki = tokens[1].trim()
                    val indonesia = tokens[2].trim()
                    kosakataList.add(Pair(tolaki, indonesia))
                }
            }
            reader.close()
        } catch (e: Exception) {
            Toast.makeText(this, "Gagal membaca kosakata", Toast.LENGTH_SHORT).show()
        }
    }

    private fun tampilkanHasil(hasilLayout: LinearLayout, input: String, isIndoToTolaki: Boolean) {
        // Clearing first means empty input leaves an empty layout and old matches never linger.
        hasilLayout.removeAllViews()
        if (input.isEmpty()) return

        // Both branches put the searched-side word first so it shows on the left; in
        // Indonesian-to-Tolaki mode, "ka" matches a pair ("x","Kaki") and displays "Kaki ➜ x".
        val hasilList = if (isIndoToTolaki) {
            kosakataList.filter { it.second.contains(input, ignoreCase = true) }
                .map { Pair(it.second, it.first) }
        } else {
            kosakataList.filter { it.first.contains(input, ignoreCase = true) }
                .map { Pair(it.first, it.second) }
        }

        // A single red message replaces the rows when nothing matches.
        if (hasilList.isEmpty()) {
            val tvKosong = TextView(this).apply {
                text = "Kata tidak ditemukan."
                setTextColor(resources.getColor(android.R.color.holo_red_dark))
            }
            hasilLayout.addView(tvKosong)
            return
        }

        // Each match becomes one horizontal row of three text views, added in list order.
        for ((sumber, target) in hasilList) {
            val horizontalLayout = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(0, 8, 0, 8)
            }

            val tvSumber = TextView(this).apply {
                text = sumber
                setTextColor(resources.getColor(android.R.color.black))
                textSize = 18f
                setPadding(0, 0, 16, 0)
            }

            val tvPanah = TextView(this).apply {
                text = " ➜ "
                setTextColor(resources.getColor(android.R.color.darker_gray))
                textSize = 18f
            }

            val tvTarget = TextView(this).apply {
                text = target
                setTextColor(resources.getColor(R.color.blue))
                textSize = 18f
            }

            horizontalLayout.addView(tvSumber)
            horizontalLayout.addView(tvPanah)
            horizontalLayout.addView(tvTarget)

            hasilLayout.addView(horizontalLayout)
        }
    }
}
