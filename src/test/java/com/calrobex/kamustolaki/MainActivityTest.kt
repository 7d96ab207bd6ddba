/*
 * Checks that the launcher activity is MainActivity and that tapping each menu row starts the
 * activity mapped to it.
 */
package com.calrobex.kamustolaki

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun eachMenuRowOpensItsScreen() {
        val rows = mapOf(
            R.id.menuTerjemahKata to TerjemahKataActivity::class.java,
            R.id.menuTerjemahKalimat to TerjemahKalimatActivity::class.java,
            R.id.menuContohKalimat to ContohKalimatActivity::class.java,
            R.id.menuTentang to TentangActivity::class.java
        )
        val main = Start.launch()
        assertEquals(MainActivity::class.java, main.javaClass)
        // Each tap starts from the same main activity. A row that starts nothing makes tap return
        // MainActivity itself, which fails the comparison.
        for ((row, screen) in rows) {
            assertEquals(screen, Start.tap(main, main.findViewById(row)).javaClass)
        }
    }
}
