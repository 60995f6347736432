/*
 * Sealed search failures: a database exception or an unresponsive smart search.
 */
package de.elletec.plus.utils.core.loading.error

sealed interface SearchError : AppError {

    object SearchDatabaseException : SearchError

    object SmartSearchNonResponsive : SearchError
}
