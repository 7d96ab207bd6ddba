/*
 * Home screen that forces light mode and opens one of four screens from menu rows: word
 * translation, sentence translation, example sentences, or the about page. Each row's click starts
 * the matching activity without finishing this one, so back returns here.
 */
package com.calrobex.kamustolaki

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so light mode is in effect when this activity's theme is
        // applied.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<LinearLayout>(R.id.menuTerjemahKata).setOnClickListener {
            startActivity(Intent(this, TerjemahKataActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.menuTerjemahKalimat).setOnClickListener {
            startActivity(Intent(this, TerjemahKalimatActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.menuContohKalimat).setOnClickListener {
            startActivity(Intent(this, ContohKalimatActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.menuTentang).setOnClickListener {
            startActivity(Intent(this, TentangActivity::class.java))
        }
    }
}
