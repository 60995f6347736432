/*
 * Models the state of a teaser page as shown, loading, error or empty; error and empty both carry
 * an error id.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

sealed class PageTeasersState {
    data object Show : PageTeasersState()
    data object Loading : PageTeasersState()
    data class Error(val errorId: String) : PageTeasersState()
    data class Empty(val errorId: String) : PageTeasersState()
}
