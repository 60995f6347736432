/*
 * Encodes text into a QR code with the injected ZXing writer, then copies the resulting bit matrix
 * into an ARGB bitmap pixel by pixel. Any exception from encoding or from building the bitmap is
 * logged and returned as an Error result. Callers therefore get a result object instead of an
 * exception.
 */
package de.elletec.plus.framework.utils

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import de.elletec.plus.framework.utils.model.QrCodeGenerationResult
import de.elletec.plus.functionality.utils.core.logger.Logger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QrCodeProviderImpl @Inject constructor(
    private val qrCodeWriter: QRCodeWriter,
    private val logger: Logger
) : QrCodeProvider {

    private fun createBitmap(bitMatrix: BitMatrix): Bitmap {
        val width = bitMatrix.width
        val height = bitMatrix.height
        // Holds one int per pixel in row-major order. Pixel (x, y) sits at y * width + x, so in a
        // 300-wide matrix, row 2 starts at index 600.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) {
                    BLACK
                } else {
                    WHITE
                }
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals the width because the rows are packed with no padding between them.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    override fun generateQrCodeBitmap(content: String, sizeInPx: Int): QrCodeGenerationResult {
        return try {

            // Asks for a quiet zone one module wide around the symbol.
            val hints = mapOf(EncodeHintType.MARGIN to "1")

            val bitmapMatrix = qrCodeWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                sizeInPx,
                sizeInPx,
                hints
            )
            val qrCodeBitmap = createBitmap(bitmapMatrix)

            QrCodeGenerationResult.Success(qrCodeBitmap)
        } catch (exception: Exception) {
            logger.e(msg = "generating qr code failed", throwable = exception)
            QrCodeGenerationResult.Error(exception)
        }
    }

    companion object {
        private const val BLACK = 0xFF000000.toInt()
        private const val WHITE = 0xFFFFFFFF.toInt()
    }
}
