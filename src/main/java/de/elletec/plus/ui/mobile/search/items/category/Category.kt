package de.elletec.plus.ui.mobile.search.items.category

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.elletec.plus.entities.common.SearchCategory

/**
 * A search category tile: its icon and its name.
 */
data class Category(
    @DrawableRes override val categoryIcon: Int,
    @StringRes override val categoryName: Int,
) : SearchCategory
