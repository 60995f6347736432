/*
 * Loads an image from a URL with Coil's shared application-wide image loader and returns it as a
 * Bitmap, or null when the request ends in an error result.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import javax.inject.Inject

class LoadBitmapUseCase @Inject constructor(@ApplicationContext private val applicationContext: Context) {

  suspend fun loadBitmap(url: String, widthAndHeightPx: Int): Bitmap? {
    // The same value is used for both dimensions, so the request asks for a square target, e.g.
    // 256 gives 256 by 256.
    val request =
      ImageRequest.Builder(applicationContext).data(url).size(widthAndHeightPx, widthAndHeightPx).build()
    val loader = Coil.imageLoader(applicationContext)
    return when (val result = loader.execute(request)) {
      is SuccessResult -> (result.drawable as BitmapDrawable).bitmap
      is ErrorResult -> null
    }
  }
}
