package de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel

import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.StandardUiState
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * Only a null brand list means loading, so an empty list counts as loaded.
 */
data class MagazineBrandListUiState(
    val brandList: List<TeaserItem.Brand>? = null,
    override val isRefreshing: Boolean = false,
    override val error: AppError? = null,
    val scrollPositionX: Int = 0,
    val scrollPositionY: Int = 0
) : StandardUiState {
    // Still loading as long as no brand list has arrived.
    private val brandListNull = brandList == null
    override val isLoading get() = brandListNull
}
