package de.elletec.plus.ui.mobile.magazine.sections.brand.state

import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.StandardUiState
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * View state of the brand detail screen.
 *
 * @property brand The brand being displayed, or `null` before it has loaded.
 * @property error Error to show; `null` when none.
 * @property isRefreshing Whether a refresh is in progress.
 */
data class BrandDetailUiState(
    val brand: MagazineBrand? = null,
    override val error: AppError? = null,
    override val isRefreshing: Boolean = false,
) : StandardUiState {
    // True as long as no brand is available
    override val isLoading: Boolean = brand == null
}
