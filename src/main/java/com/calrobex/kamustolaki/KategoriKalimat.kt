/*
 * Pairs a category name with its (Indonesian, Tolaki) sentence pairs.
 */
package com.calrobex.kamustolaki

data class KategoriKalimat(
    val namaKategori: String,
    val daftarKalimat: List<Pair<String, String>>
)
