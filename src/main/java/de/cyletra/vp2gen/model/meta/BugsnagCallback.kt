/*
 * Reporting hooks; each method defaults to a no-op, so implementers override selectively.
 */
package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

@Keep
interface BugsnagCallback {
    fun report(exception: Throwable, info: String? = null) {}
    fun leaveBreadcrumb(message: String) {}
    fun addToTab(tab: String, key: String, value: String) {}
}
