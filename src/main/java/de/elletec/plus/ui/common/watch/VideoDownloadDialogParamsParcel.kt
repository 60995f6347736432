/*
 * Wraps the video download dialog parameters as a Parcelable so they can travel in an Android
 * Bundle. fromEntity copies each field one-to-one from VideoDownloadDialogParams.
 */
package de.elletec.plus.ui.common.watch

import android.os.Parcelable
import de.elletec.plus.entities.offlinevideos.VideoDownloadDialogParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoDownloadDialogParamsParcel(
    val rrn: String,
    val title: String,
    val imageSource: String,
    val ageRating: Int,
    val showRenewOption: Boolean,
    val resultKeySuffix: String,
) : Parcelable {

    companion object {
        /**
         * Named arguments keep the mapping right even though imageSource and ageRating come in a
         * different order than in the constructor.
         */
        fun fromEntity(entity: VideoDownloadDialogParams): VideoDownloadDialogParamsParcel {
            return entity.run {
                VideoDownloadDialogParamsParcel(
                    rrn = rrn,
                    title = title,
                    ageRating = ageRating,
                    imageSource = imageSource,
                    showRenewOption = showRenewOption,
                    resultKeySuffix = resultKeySuffix
                )
            }
        }
    }
}
