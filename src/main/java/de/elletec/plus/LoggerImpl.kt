/*
 * Forwards log calls to Timber, using the given tag when it is non-null and Timber's default
 * tagging otherwise. Errors and breadcrumbs go to Bugsnag only once Bugsnag has been started.
 * Breadcrumbs are also written to the debug log.
 */
package de.elletec.plus

import com.bugsnag.android.Bugsnag
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LoggerImpl @Inject constructor() : Logger {
    override fun verbose(
        tag: String?,
        msg: String
    ) {
        val timber = tag?.let {
            Timber.tag(it)
        } ?: Timber
        timber.v(msg)
    }

    override fun reportError(
        throwable: Throwable,
        traceId: String?
    ) {
        // Nothing reaches Bugsnag unless Bugsnag.isStarted() is true.
        if (Bugsnag.isStarted()) {
            // Stored under the "customer" section and replaced on each report. A null traceId is
            // passed through as is.
            Bugsnag.addMetadata("customer", "traceId", traceId)
            Bugsnag.notify(throwable)
        }
    }

    override fun d(
        tag: String?,
        msg: String
    ) {
        val timber = tag?.let {
            Timber.tag(it)
        } ?: Timber
        timber.d(msg)
    }

    override fun e(
        tag: String?,
        msg: String,
        throwable: Throwable?
    ) {
        val timber = tag?.let {
            Timber.tag(it)
        } ?: Timber
        timber.e(throwable, msg)
    }

    override fun i(
        tag: String?,
        msg: String
    ) {
        val timber = tag?.let {
            Timber.tag(it)
        } ?: Timber
        timber.i(msg)
    }

    override fun leaveBreadcrumb(text: String) {
        // Logged to Timber even when Bugsnag is not started.
        d(null, "leaveBreadcrumb: $text")
        if (Bugsnag.isStarted()) {
            Bugsnag.leaveBreadcrumb(text)
        }
    }

    override fun w(
        tag: String?,
        msg: String
    ) {
        val timber = tag?.let {
            Timber.tag(it)
        } ?: Timber
        timber.w(msg)
    }
}
