/*
 * Builds UpsellPopupParams for video upsell popups, picking the login button label from the
 * injected device type. Every builder uses the same close button text and illustration. The third
 * argument is the login text: it is null for the download-permission and unlock-video popups, and
 * comes from getLoginTextResId for the others.
 */
package de.elletec.plus.ui.common.upselldialog

import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.ui.common.R

class UpsellDialogParamsHelperWatch(
    private val deviceType: DeviceType,
) {
    /**
     * Returns the TV login label when deviceType is DeviceType.Tv, and the standard label for any
     * other device type.
     */
    private fun getLoginTextResId(): Int =
        if (deviceType is DeviceType.Tv) {
            R.string.upsell_popup_login_tv
        } else {
            R.string.upsell_popup_login
        }

    /**
     * Passes null as the login text, whereas createDownloadPermissionLoginParams pairs the same
     * title and caption with a login label.
     */
    fun createDownloadPermissionParams(): UpsellPopupParams =
        UpsellPopupParams(
            R.string.upsell_popup_title_download_permission,
            R.string.upsell_popup_caption_download_permission,
            null,
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_illustration,
        )

    fun createDownloadPermissionLoginParams(): UpsellPopupParams =
        UpsellPopupParams(
            R.string.upsell_popup_title_download_permission,
            R.string.upsell_popup_caption_download_permission,
            getLoginTextResId(),
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_illustration,
        )

    fun createSaveVideoParams(): UpsellPopupParams =
        UpsellPopupParams(
            R.string.upsell_popup_title_save_video,
            R.string.upsell_popup_caption_log_in_for_favorites,
            getLoginTextResId(),
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_illustration,
        )

    fun createStartVideoParams(): UpsellPopupParams =
        UpsellPopupParams(
            R.string.upsell_popup_title_start_video,
            R.string.upsell_popup_caption,
            getLoginTextResId(),
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_illustration,
        )

    /**
     * Uses the short caption and, like createDownloadPermissionParams, passes no login text.
     */
    fun createUnlockVideoParams(): UpsellPopupParams =
        UpsellPopupParams(
            R.string.upsell_popup_title_unlock_video,
            R.string.upsell_popup_caption_short,
            null,
            R.string.upsell_popup_close,
            R.drawable.img_upsell_popup_illustration,
        )
}
