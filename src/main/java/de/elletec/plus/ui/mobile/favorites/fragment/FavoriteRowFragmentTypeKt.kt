/*
 * Converts between FavoriteRowType and FavoriteRowFragmentType one-to-one by matching entry names,
 * so the ordinal-based ordering of fragment types can be applied to row types.
 */
package de.elletec.plus.ui.mobile.favorites.fragment

import de.elletec.plus.ui.common.favorites.FavoriteRowType

/**
 * [FavoriteRowType.toFragmentType] maps the [FavoriteRowType]
 * to its representing [FavoriteRowFragmentType]
 */
internal fun FavoriteRowType.toFragmentType(): FavoriteRowFragmentType {
    // The when has no else branch, so adding a FavoriteRowType entry breaks compilation until it
    // is mapped here.
    return when (this) {
        FavoriteRowType.WATCH -> FavoriteRowFragmentType.WATCH
        FavoriteRowType.MUSIC -> FavoriteRowFragmentType.MUSIC
        FavoriteRowType.PODCAST -> FavoriteRowFragmentType.PODCAST
        FavoriteRowType.AUDIOBOOKS -> FavoriteRowFragmentType.AUDIOBOOKS
        FavoriteRowType.MAGAZINE -> FavoriteRowFragmentType.MAGAZINE
    }
}

/**
 * [FavoriteRowFragmentType.toRowType] maps the [FavoriteRowFragmentType]
 * to its representing [FavoriteRowType]
 */
internal fun FavoriteRowFragmentType.toRowType(): FavoriteRowType {
    // This is the inverse of toFragmentType, and the same exhaustiveness check applies to
    // FavoriteRowFragmentType.
    return when (this) {
        FavoriteRowFragmentType.WATCH -> FavoriteRowType.WATCH
        FavoriteRowFragmentType.MUSIC -> FavoriteRowType.MUSIC
        FavoriteRowFragmentType.PODCAST -> FavoriteRowType.PODCAST
        FavoriteRowFragmentType.AUDIOBOOKS -> FavoriteRowType.AUDIOBOOKS
        FavoriteRowFragmentType.MAGAZINE -> FavoriteRowType.MAGAZINE
    }
}
