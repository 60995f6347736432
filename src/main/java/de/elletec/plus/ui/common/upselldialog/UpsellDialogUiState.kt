/*
 * Dialog state: Loading while contents are fetched, otherwise Data with the texts, image and login
 * status to render.
 */
package de.elletec.plus.ui.common.upselldialog

import androidx.annotation.DrawableRes
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellingLinkButton

sealed class UpsellDialogUiState {
    /**
     * links and trackingId default to empty and null, which is what fallback-based states carry.
     */
    data class Data(
        val headlineText: CharSequence,
        val copyText: CharSequence,
        val footnoteText: String?,
        val closeButtonText: CharSequence,
        val links: List<UpsellingLinkButton> = emptyList(),
        @get:DrawableRes val imageResId: Int?,
        val trackingId: String? = null,
        val isLoggedIn: Boolean,
    ) : UpsellDialogUiState()

    object Loading : UpsellDialogUiState()
}
