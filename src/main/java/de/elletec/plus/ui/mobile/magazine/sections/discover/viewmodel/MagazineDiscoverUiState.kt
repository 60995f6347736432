package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel

import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.StandardUiState
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * # Data class MagazineDiscoverUiState
 *
 * Contains all required information to display Discover as defined by [StandardUiState]
 *
 * @param magazineDiscoverData List of [MagazineRow]s to be used for mapping them to a list of [MagazineTeaserRow]s
 * @param isRefreshing Indicates whether the UI is currently in a loading state
 * @param error [AppError] to show snackbar errors if applicable
 */
public data class MagazineDiscoverUiState(
    val magazineDiscoverData: List<MagazineRow>? = null,

    override val isRefreshing: Boolean = false,

    override val error: AppError? = null,
) : StandardUiState {
    // Loading as long as no discover data is present
    override val isLoading: Boolean = magazineDiscoverData == null
}
