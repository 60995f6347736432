/*
 * Error reporter that prints each reported throwable and its info to standard output and ignores
 * breadcrumbs and tab entries.
 */
package de.cyletra.player.ui.state.reducer

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider

internal object PrintlnErrorReporter : PlayerErrorReportingProvider {
    override fun report(throwable: Throwable, info: String?) {
        println("Store received Error $throwable, with $info")
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        // do nothing
    }

    override fun addToTab(tab: String, key: String, value: String, printInDebugLog: Boolean) {
        // do nothing
    }
}
