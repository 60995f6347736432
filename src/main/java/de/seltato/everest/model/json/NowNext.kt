package de.seltato.everest.model.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The broadcast running now, or the next one, on a live station (EpgDeserializer and
 * CustomDeserializer fill it).
 */
@Parcelize
class NowNext(
    var title: String? = null,
    var subtitle: String? = null,
    var broadcastStartDate: String? = null,
    var endDate: String? = null,
    var season: String? = null,
    var episode: String? = null,
    var image: String? = null,
    var station: String? = null,
    var liveStreamHls: String? = null,
    var liveStreamDash: String? = null,
    var liveStreamDashHD: String? = null,
    var chromecastUrl: String? = null,
    var livestreamMovieId: String? = null,
    var livestreamMovieDrmSetting: String? = null,
    var prideNexAdTag: String? = null,
    var prideNexTags: ArrayList<String>? = null
) : Parcelable
