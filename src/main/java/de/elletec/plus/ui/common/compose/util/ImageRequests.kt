package de.elletec.plus.ui.common.compose.util

import android.content.Context
import coil.request.ImageRequest

/**
 * Coil request builder for [url]; [crossfade] fades the image in once it has loaded.
 */
fun imageRequestBuilder(context: Context, url: String?, crossfade: Boolean = true): ImageRequest.Builder =
    ImageRequest.Builder(context).data(url).crossfade(crossfade)

/** Coil request for [url], built by [imageRequestBuilder]. */
fun imageRequest(context: Context, url: String?, crossfade: Boolean = true): ImageRequest =
    imageRequestBuilder(context, url, crossfade).build()

/** Image model an AsyncImage loads: the request for [url]. */
fun AsyncImageModel(context: Context, url: String?, crossfade: Boolean = true): ImageRequest =
    imageRequest(context, url, crossfade)

/** Image model an AsyncImage loads: the request for [url]. */
fun asyncImageModel(context: Context, url: String?, crossfade: Boolean = true): ImageRequest =
    imageRequest(context, url, crossfade)
