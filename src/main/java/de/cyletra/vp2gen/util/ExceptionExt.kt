/*
 * Decides whether a playback exception is recoverable by inspecting its direct cause. It also
 * searches a cause chain for a given exception type.
 */
package de.cyletra.vp2gen.util

import android.media.MediaCodec.CryptoException
import android.os.Build

import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException

import kotlin.reflect.KClass

/**
 * Returns true only when the direct cause is a CryptoException whose error code is one of the
 * three listed. Both SDK branches list the same codes.
 */
fun Exception.causeIsRecoverableCryptoException(): Boolean {
    if (cause is CryptoException) {
        val recoverableErrorCodes = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> listOf(
                CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION,
                CryptoException.ERROR_INSUFFICIENT_SECURITY,
                CryptoException.ERROR_UNSUPPORTED_OPERATION
            )

            else -> listOf(
                CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION,
                CryptoException.ERROR_INSUFFICIENT_SECURITY,
                CryptoException.ERROR_UNSUPPORTED_OPERATION
            )
        }
        val crypto = cause as CryptoException
        if (recoverableErrorCodes.contains(crypto.errorCode)) {
            return true
        }
    }
    return false
}

fun Exception.causeIsRecoverableExoplayerException(): Boolean {
    if (this.causeIsRecoverableCryptoException()) {
        return true
    }

    if (cause is DrmSessionException) {
        val exception = cause as DrmSessionException
        // Only one level below the DrmSessionException is inspected.
        if (exception.cause is IllegalArgumentException) return true
    }

    return false
}

/**
 * The walk starts at the receiver itself, so a receiver of the requested type is returned at once.
 * A match found at depth 10 or deeper yields null, as does reaching the end of the chain without a
 * match.
 */
fun <T : Exception> Exception.getFirstSubCauseOfType(exceptionType: KClass<T>): T? {
    var curr: Throwable? = this
    var i = 0
    while (curr != null && !exceptionType.isInstance(curr) && i < 10) {
        curr = curr.cause
        i++
    }
    if (i >= 10) return null
    return curr as? T
}
