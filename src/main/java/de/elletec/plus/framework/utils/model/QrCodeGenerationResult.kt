/*
 * Outcome of generating a QR code: a bitmap on success, otherwise the throwable raised.
 */
package de.elletec.plus.framework.utils.model

import android.graphics.Bitmap

sealed class QrCodeGenerationResult {
    data class Success(val bitmap: Bitmap) : QrCodeGenerationResult()
    data class Error(val throwable: Throwable) : QrCodeGenerationResult()
}
