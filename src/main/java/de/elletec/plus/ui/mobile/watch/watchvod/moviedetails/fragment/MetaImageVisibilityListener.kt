/*
 * Coil image request listener that changes the visibility of two image views when a load finishes.
 * On error it hides the error view, and on success it shows the success view. The start and cancel
 * callbacks leave both views as they are.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import android.widget.ImageView
import androidx.core.view.isVisible
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class MetaImageVisibilityListener(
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
        errorView.isVisible = false
    }

    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult,
    ) {
        successView.isVisible = true
    }
}
