/*
 * Turns an image url into a bitmap sized for a notification cover, using Coil's shared image
 * loader first and decoding a locally resolved image file when Coil reports an error.
 */
package de.elletec.plus.functionality.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import javax.inject.Inject

class LoadBitmapUseCase @Inject constructor(
    private val applicationContext: Context,
    private val getMusicImagePathUseCase: GetMusicImagePathUseCase
) {

    suspend fun loadBitmap(url: String, notificationCoverSize: Int): Bitmap? {
        // The requested target is square, so a size of 256 asks for 256 by 256.
        val request = ImageRequest.Builder(applicationContext)
            .data(url)
            .size(notificationCoverSize, notificationCoverSize)
            .build()

        // A success must hold a BitmapDrawable or the cast throws ClassCastException; the result
        // is null when the fallback file cannot be decoded.
        return when (val imageResult = Coil.imageLoader(applicationContext).execute(request)) {
            is SuccessResult -> (imageResult.drawable as BitmapDrawable).bitmap
            is ErrorResult -> {
                // fall back to decoding the image file at the path resolved for this url
                val bitmapFilePath = getMusicImagePathUseCase.getLocalImagePath(url)
                BitmapFactory.decodeFile(bitmapFilePath)
            }
        }
    }
}
