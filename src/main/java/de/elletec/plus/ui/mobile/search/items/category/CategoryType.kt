/*
 * Offers three fixed categories, each holding a Category of icon and name resources; SERIES and
 * SHOWS share one icon and differ only in their name.
 */
package de.elletec.plus.ui.mobile.search.items.category

import de.elletec.plus.ui.mobile.search.R

/**
 * The watch overviews the search offers as categories.
 */
enum class CategoryType(val category: Category) {
    MOVIES(Category(R.drawable.ic_movie, R.string.search_result_video_movies)),
    SERIES(Category(R.drawable.ic_series, R.string.search_result_video_series)),
    SHOWS(Category(R.drawable.ic_series, R.string.search_result_video_shows)),
}
