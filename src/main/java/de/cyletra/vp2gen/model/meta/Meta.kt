package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

/**
 * Defines the meta data presented with the video.
 *
 * @property id          video id
 * @property title       video title
 * @property duration    current duration of playing video
 * @property description description of playing video
 * @property fsk         FSK age classification. e.g. 6, 12, 18
 * @property payStatus   payment status
 */
@Keep
data class Meta(
    val id: String,
    val duration: Long = DURATION_UNKNOWN,
    val title: String = "",
    val description: String = "",
    val fsk: Int? = null,
    val genre: String? = null,
    val format: String = "",
    val station: String? = null,
    val ivw: String? = null,
    val payStatus: PayStatus = PayStatus.LIVESTREAM,
) {
    companion object {
        /**
         * Default for duration; -1 cannot be a real length, so it marks "not known".
         */
        const val DURATION_UNKNOWN = -1L
    }
}
