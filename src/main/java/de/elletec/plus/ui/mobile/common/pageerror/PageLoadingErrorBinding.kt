/*
 * Binds a nullable PageLoadingError to an ErrorFullscreenView: null hides the view, otherwise the
 * view is shown and filled from the error's display content.
 */
package de.elletec.plus.ui.mobile.common.pageerror

import android.view.View
import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView

fun ErrorFullscreenView.bindPageLoadingError(
    error: PageLoadingError?,
    onClick: () -> Unit,
) {
    if (error != null) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }

    if (error != null) {
        error.displayContent?.also {
            showContent(
                title = context.getString(it.titleRes),
                subTitle = it.hintRes?.let {context.getString(it)}, 
                image = it.imageRes, 
                btnPrimary = context.getString(it.buttonTextRes) to { onClick() }, 
            )
        }
    }
}
