/*
 * Screen-state flags for loading, refreshing and errors, with helper checks derived from them.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import de.elletec.plus.ui.mobile.common.pageerror.PageLoadingError
import de.elletec.plus.utils.core.loading.error.AppError

interface StandardUiState {

    val error: AppError?
    val pageError: PageLoadingError?
        get() = error?.let { PageLoadingError.Retry }

    /**
     * True only when the screen is neither loading nor refreshing and has no page error.
     */
    fun isIdle(): Boolean = !isLoading && !isRefreshingOnly() && pageError == null
    val isLoading: Boolean
    fun isLoadingAndRefreshing(): Boolean = isLoading && isRefreshing
    val isRefreshing: Boolean
    fun isRefreshingOnly(): Boolean = !isLoading && isRefreshing

    companion object {
        /**
         * True if the instance or any given parent is refreshing.
         */
        fun isAnyRefreshing(isInstanceRefreshing: Boolean, vararg parents: StandardUiState): Boolean =
            isInstanceRefreshing ||
                parents.map { it.isRefreshing }.contains(true)
    }
}
