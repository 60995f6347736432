/*
 * Builds fixed UpsellPopupParams for podcast upsell popups from resource IDs, and every builder
 * here shares the same login button, close button and podcast illustration, so only the headline
 * and copy text differ. Each call creates a new instance, and the arguments are positional, so
 * their order must match the UpsellPopupParams constructor.
 */
package de.elletec.plus.ui.common.upselldialog

import androidx.annotation.StringRes
import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.ui.common.R

internal object UpsellDialogParamsHelperPodcast {
    fun createBookmarkPermissionParams(): UpsellPopupParams =
        UpsellPopupParams(
            R.string.upsell_popup_podcast_bookmark_permission_title,
            R.string.upsell_popup_podcast_bookmark_permission_text,
            R.string.upsell_popup_login,
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_podcast_illustration,
        )

    fun createDownloadPermissionParams(): UpsellPopupParams =
        UpsellPopupParams(
            R.string.upsell_popup_podcast_download_permission_title,
            R.string.upsell_popup_podcast_download_permission_text,
            R.string.upsell_popup_login,
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_podcast_illustration,
        )

    fun createNotificationPermissionParams(): UpsellPopupParams =
        UpsellPopupParams(
            R.string.upsell_popup_podcast_notification_permission_title,
            R.string.upsell_popup_podcast_notification_permission_text,
            R.string.upsell_popup_login,
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_podcast_illustration,
        )

    /**
     * Unlike the other builders, the headline comes from the caller and must be a string resource
     * ID, while the copy text is the shared podcast copy text.
     */
    fun createCopyParams(
        @StringRes headlineText: Int,
    ): UpsellPopupParams =
        UpsellPopupParams(
            headlineText,
            R.string.upsell_popup_podcast_copy_text,
            R.string.upsell_popup_login,
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_podcast_illustration,
        )
}
