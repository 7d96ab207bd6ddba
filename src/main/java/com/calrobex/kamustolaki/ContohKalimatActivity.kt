/*
 * Shows Indonesian–Tolaki example sentences grouped by category and lets the user filter them by
 * keyword. The fixed list daftarKategoriKalimat is the only data source. onCreate renders all of
 * it, and the search button either renders it again or passes the keyword to filterDanTampilkan.
 * That method builds a reduced copy of the categories and hands it to the same renderer. Rendering
 * clears the container first, so each call replaces the previous list instead of appending to it.
 */
package com.calrobex.kamustolaki

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ContohKalimatActivity : AppCompatActivity() {

    /**
     * Each Pair holds the Indonesian sentence first and the Tolaki one second; the renderer and
     * the filter both rely on that order. The "Jangan pukul meja itu!" pair sits under both
     * Kalimat Larangan and Kalimat Perintah, so a search that matches it lists it under both
     * headings.
     */
    private val daftarKategoriKalimat = listOf(
        KategoriKalimat("Kalimat Tanya", listOf(
            Pair("Siapa namamu?", "Inae tamomu?"),
            Pair("Bagaimana kabarmu?", "Teembe bawomiu?"),
            Pair("Dimana kamu tinggal? / dimana rumahmu?", "Imbee poiyaamu?"),
            Pair("Dimana acaranya?", "Imbee acarano?"),
            Pair("Apa yang kamu lakukan? /Lagi ngapain? ", "Hapo laa niowaimu?"),
            Pair("Berapa harganya?", "Opiyoo olino?"),
            Pair("Kapan kejadiannya?", "Inipia kadadiaano?"),
            Pair("Mengapa bisa terjadi?", "Mbakoe no tulee kadadia?"),
            Pair("Bagaimana rasanya?", "Teembe rasano?"),
            Pair("Siapa yang lakukan ini? /siapa yg bikin?", "Inae wowai?"),
            Pair("Jam berapa mulainya?", "Langgu opio mulaino?"),
            Pair("Sama siapa perginya?", "Inae banggonano lako?"),
            Pair("Kapan pulangnya/datangnya?", "Teipiya mbuleno/noleu?"),
            Pair("Sakit apa orangnya?", "Runggu hapo toonono?"),
            Pair("Apa yang kamu masak? Masak apa?", "Hapo la ninahumu?")
        )),
        KategoriKalimat("Kalimat Larangan", listOf(
            Pair("Jangan ribut!", "Iyamo tehoa!"),
            Pair("Jangan ambil itu.!", "Iyamo alai nggituo!"),
            Pair("Jangan membuang sampah sembarangan!", "Iyamo pombewuangako sampah sembara!"),
            Pair("jangan ganggu temanmu!", "Iyamo hanui banggonamu!"),
            Pair("Dilarang merokok disini!", "Iyamo moombi ikeni!"),
            Pair("Jangan tinggalkan saya!", "Iyamo naa aku!"),
            Pair("Jangan pukul meja itu!", "Iyamo wanggui omeda!")
        )),
        KategoriKalimat("Kalimat Ajakan", listOf(
            Pair("Mari makan!", "Maindo monggaa"),
            Pair("Ayo kita berangkat!", "Maindo to lako"),
            Pair("Ayo kita sholat!", "Maindo to sambaheya"),
            Pair("Mari pergi ke masjid!", "Maindo to lako imasigi!"),
            Pair("Ayo pulang sama-sama!", "Maindo to mbule meronga-tonga"),
            Pair("Mari kita istirahat!", "Maindo to menao-nao!"),
            Pair("Silahkan duduk!", "Pendotoroo!"),
            Pair("Silahkan masuk!", "Pewisoto!")
        )),
        KategoriKalimat("Kalimat Perintah", listOf(
            Pair("Ambilkan buku itu!", "Alekona nggiroo obuku!"),
            Pair("Cucilah tanganMu sebelum makmakan!", "Wohiki kaemu keuonggo monggaa!"),
            Pair("Pungut sampah itu!", "Rurui sampah nggituo!"),
            Pair("Kerjakan tugasnya!", "Damae tugasimu!"),
            Pair("Berbaris yang rapi!", "Mebarisi ano rapi!"),
            Pair("Keraskan suaramu", "Poko meiyai suaramu!"),
            Pair("Pergilah kesana", "Lakoto ikiromune!"),
            Pair("Datanglah kesini", "Leundo ikeni!"),
            Pair("Jangan pukul meja itu!", "Iyamo wanggui omeda!")
        )),
        KategoriKalimat("Kalimat Ungkpan", listOf(
            Pair("Enak sekali masakan ini", "Me'ambo Meena ninoo ninahu"),
            Pair("Saya tidak suka itu", "Kekuehei nggiroo")
        ))
    )

    /**
     * Builds the list in code: for every category, a bold centered heading, then for each sentence
     * a selectable two-color TextView followed by a thin gray divider. Padding values and the
     * divider height are raw pixels, not dp.
     */
    private fun tampilkanSemuaKalimat(data: List<KategoriKalimat>) {
        val container = findViewById<LinearLayout>(R.id.llContainerKalimat)
        // Without this, a second search would stack its results under the previous ones.
        container.removeAllViews()

        for (kategori in data) {
            val tvJudulKategori = TextView(this).apply {
                text = kategori.namaKategori
                textSize = 18f
                setTypeface(null, Typeface.BOLD)
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 12)
            }
            container.addView(tvJudulKategori)

            for ((indonesia, tolaki) in kategori.daftarKalimat) {
                // The separator " — " is three characters (space, dash, space), and the green span
                // below depends on that width.
                val teks = "$indonesia — $tolaki"
                val spannable = SpannableString(teks).apply {
                    setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        0,
                        indonesia.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Starts after the separator. For "Mari makan!" (11 chars) the text is "Mari
                    // makan! — Maindo monggaa", so black covers 0..11, the separator keeps the
                    // default color, and green runs from 14 to the end.
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#006400")),
                        indonesia.length + 3,
                        teks.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                val textView = TextView(this).apply {
                    text = spannable
                    textSize = 16f
                    setPadding(0, 0, 0, 8)
                    setTextIsSelectable(true) // bisa disalin
                }
                container.addView(textView)

                // A full-width, 2 px high gray bar between sentences; the margins leave 6 px above
                // it and 12 px below.
                val divider = View(this).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        2
                    ).apply {
                        topMargin = 6
                        bottomMargin = 12
                    }
                    setBackgroundColor(Color.LTGRAY)
                }
                container.addView(divider)
            }
        }
    }

    /**
     * Keeps a pair when the keyword appears, ignoring case, anywhere in either its Indonesian or
     * its Tolaki text. Each category keeps its name and original order but only its matching
     * pairs, and categories left empty are dropped. When nothing matches, the container ends up
     * empty with no message. Example: the keyword "maindo" keeps only Kalimat Ajakan, with the six
     * pairs that contain it.
     */
    private fun filterDanTampilkan(keyword: String) {
        val hasilFilter = daftarKategoriKalimat.map { kategori ->
            val filtered = kategori.daftarKalimat.filter { pair ->
                pair.first.contains(keyword, ignoreCase = true) ||
                        pair.second.contains(keyword, ignoreCase = true)
            }
            KategoriKalimat(kategori.namaKategori, filtered)
        }.filter { it.daftarKalimat.isNotEmpty() }

        tampilkanSemuaKalimat(hasilFilter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the container, the button and the field are looked up.
        setContentView(R.layout.activity_contoh_kalimat)

        tampilkanSemuaKalimat(daftarKategoriKalimat)

        val btnCari = findViewById<Button>(R.id.btnCariKalimat)
        val etCari = findViewById<EditText>(R.id.etCariKalimat)

        btnCari.setOnClickListener {
            val keyword = etCari.text.toString()
            // Only a truly empty field restores the full list. The text is not trimmed, so a
            // keyword made only of spaces is still used as a filter and keeps the pairs whose text
            // contains those spaces.
            if (keyword.isNotEmpty()) {
                filterDanTampilkan(keyword)
            } else {
                tampilkanSemuaKalimat(daftarKategoriKalimat)
            }
        }
    }
}
