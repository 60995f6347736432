/*
 * Contract for drawing text as a square QR code bitmap of a given pixel size.
 */
package de.elletec.plus.framework.utils

import de.elletec.plus.framework.utils.model.QrCodeGenerationResult

interface QrCodeProvider {
    fun generateQrCodeBitmap(content: String, sizeInPx: Int): QrCodeGenerationResult
}
