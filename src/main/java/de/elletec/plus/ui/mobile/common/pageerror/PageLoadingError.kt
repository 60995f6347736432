/*
 * Models the kinds of full-page loading error as a sealed hierarchy, each carrying an
 * ErrorDisplayContent of resource ids for an illustration, a title, an optional hint and a button
 * label. Offline and Retry are fixed singletons that share the same image and title. They differ
 * in the button text and in the hint, which Retry leaves null. The binding in this package reads
 * only displayContent to fill the error view.
 */
package de.elletec.plus.ui.mobile.common.pageerror

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.elletec.plus.ui.mobile.common.R

sealed class PageLoadingError {

    abstract val displayContent: ErrorDisplayContent

    /**
     * Declared inner, so content can only be built through a PageLoadingError instance; each
     * singleton below builds its own.
     */
    inner class ErrorDisplayContent(
        @DrawableRes val imageRes: Int?,
        @StringRes val titleRes: Int,
        @StringRes val hintRes: Int?,
        @StringRes val buttonTextRes: Int,
    ) {
        private val hasImage = imageRes != null && imageRes !=0
        private val hasHint = (hintRes != null) && (hintRes != 0)
    }

    object Offline : PageLoadingError() {
        override val displayContent: ErrorDisplayContent = ErrorDisplayContent(
            imageRes = R.drawable.im_generic_illustration_empty_state,
            titleRes = R.string.view_error_page_loading_problems_title,
            hintRes = R.string.view_error_page_loading_problems_hint,
            buttonTextRes = R.string.view_error_page_loading_problems_offline_button_name,
        )
    }

    object Retry : PageLoadingError() {
        override val displayContent: ErrorDisplayContent = ErrorDisplayContent(
            imageRes = R.drawable.im_generic_illustration_empty_state,
            titleRes = R.string.view_error_page_loading_problems_title,
            hintRes = null,
            buttonTextRes = R.string.view_error_page_loading_problems_retry_button_name,
        )

    }

    class WithoutImage protected constructor(): PageLoadingError() {
        override lateinit var displayContent: ErrorDisplayContent
    }

    class WithoutHint protected constructor(): PageLoadingError() {
        override lateinit var displayContent: ErrorDisplayContent
    }
}
