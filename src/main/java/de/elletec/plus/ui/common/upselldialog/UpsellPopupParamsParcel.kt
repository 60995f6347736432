/*
 * Wraps the upsell popup entity's resource ids and layout flag in a Parcelable copy so they can
 * travel through Android bundles; fromEntity copies each field one to one, and the Parcelize
 * plugin generates the writing and reading code.
 */
package de.elletec.plus.ui.common.upselldialog

import de.elletec.plus.entities.common.UpsellPopupParams
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class UpsellPopupParamsParcel(
    val headlineResId: Int,
    val copytextResId: Int,
    val footnoteResId: Int?,
    val closeButtonResId: Int,
    val imageResId: Int?,
    val deactivatesMaxLinesValue: Boolean
) : Parcelable {
    companion object {
        /**
         * Nullable footnote and image ids stay null when copied, and no id is checked against
         * existing resources here.
         */
        fun fromEntity(entity: UpsellPopupParams): UpsellPopupParamsParcel {
            return UpsellPopupParamsParcel(
                headlineResId = entity.headlineResId,
                copytextResId = entity.copytextResId,
                footnoteResId = entity.footnoteResId,
                closeButtonResId = entity.closeButtonResId,
                imageResId = entity.imageResId,
                deactivatesMaxLinesValue = entity.deactivatesMaxLinesValue
            )
        }
    }
}
