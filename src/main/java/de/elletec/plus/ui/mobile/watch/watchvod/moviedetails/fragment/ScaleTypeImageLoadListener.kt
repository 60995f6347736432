/*
 * Coil image request listener that adjusts scale types when a load finishes. A failed load sets
 * FIT_CENTER on the error view, and a successful load sets CENTER_CROP on the success view.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class ScaleTypeImageLoadListener(
    private val errorView: ImageView,
    private val successView: ImageView,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        // no op
    }

    override fun onCancel(request: ImageRequest) {
        // no op
    }

    override fun onError(
        request: ImageRequest,
        result: ErrorResult,
    ) {
        // FIT_CENTER scales the drawable to fit inside the view, keeping its aspect ratio.
        errorView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult,
    ) {
        // CENTER_CROP fills the view and crops whatever overflows.
        successView.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
