/*
 * Lists the content kinds a favorites row can belong to.
 */
package de.elletec.plus.ui.common.favorites

enum class FavoriteRowType {
    WATCH,
    MUSIC,
    PODCAST,
    AUDIOBOOKS,
    MAGAZINE
}
