package de.elletec.plus.ui.mobile.search

/**
 * The banner the search list shows above its results; NONE shows none.
 */
enum class SearchBannerType {
    NFL,
    SOCCER,
    REALITY,
    KIDS,
    NONE,
}
