package de.elletec.plus

import com.bugsnag.android.Bugsnag
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LoggerImpl : Logger {
    override fun verbose(
        tag: String?,
        msg: String
    ) {
        // A null tag falls back to the plain Timber object.
        val timber = tag?.let {
            Timber.u(it)
        } ?: Timber
        timber.q(msg)
    }

    override fun reportError(
        throwable: Throwable,
        traceId: String?
    ) {
        // Nothing reaches Bugsnag unless Bugsnag.c() is true.
        if (Bugsnag.c()) {
            // traceId may be null and is passed as is, before the throwable.
            Bugsnag.a("customer", "traceId", traceId)
            Bugsnag.f(throwable)
        }
    }

    override fun d(
        tag: String?,
        msg: String
    ) {
        val timber = tag?.let {
            Timber.u(it)
        } ?: Timber
        timber.a(msg)
    }

    override fun e(
        tag: String?,
        msg: String,
        throwable: Throwable?
    ) {
        val timber = tag?.let {
            Timber.u(it)
        } ?: Timber
        timber.f(throwable, msg)
    }

    override fun i(
        tag: String?,
        msg: String
    ) {
        val timber = tag?.let {
            Timber.u(it)
        } ?: Timber
        timber.k(msg)
    }

    override fun leaveBreadcrumb(text: String) {
        // This is logged locally even when the Bugsnag check fails.
        d(null, "leaveBreadcrumb: $text")
        if (Bugsnag.c()) {
            Bugsnag.d(text)
        }
    }

    override fun w(
        tag: String?,
        msg: String
    ) {
        val timber = tag?.let {
            Timber.u(it)
        } ?: Timber
        timber.r(msg)
    }
}
