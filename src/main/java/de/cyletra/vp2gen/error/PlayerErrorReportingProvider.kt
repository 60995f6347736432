/*
 * Defines the contract for recording metadata, breadcrumbs and errors, with debug logging and
 * extra info optional.
 */
package de.cyletra.vp2gen.error

interface PlayerErrorReportingProvider {
    fun addToTab(
        tab: String,
        key: String,
        value: String,
        printInDebugLog: Boolean = false,
    )

    fun leaveBreadcrumb(breadcrumb: String)

    fun report(
        throwable: Throwable,
        info: String? = null,
    )
}
