package de.elletec.plus.ui.mobile.favorites.magazine.library

/**
 * Lists three magazine chip kinds: article, issue and brand.
 */
enum class MagazineChipType {
    ARTICLE,
    ISSUE,
    BRAND,
}
