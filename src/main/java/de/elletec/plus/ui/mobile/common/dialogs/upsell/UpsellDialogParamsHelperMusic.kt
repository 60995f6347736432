/*
 * Builds fixed upsell popup parameters for music, pointing the headline, copy text, footnote,
 * close button and image at resource IDs, so the result never varies between calls.
 */
package de.elletec.plus.ui.mobile.common.dialogs.upsell

import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.ui.common.R

object UpsellDialogParamsHelperMusic {

    fun createMusicParams(): UpsellPopupParams {
        return UpsellPopupParams(
            headlineResId = R.string.upsell_popup_music_title,
            copytextResId = R.string.upsell_popup_music_copy_text,
            footnoteResId = R.string.upsell_popup_login,
            closeButtonResId = R.string.upsell_popup_close,
            imageResId = R.drawable.img_upsell_popup_illustration,
        )
    }
}
