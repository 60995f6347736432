// Stand-in for androidx.tvprovider (not served): a watch-next row and its builder, holding the
// columns the google engagement code sets and writing them as the provider's ContentValues.
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.net.Uri

class WatchNextProgram private constructor(private val values: ContentValues) {

    /**
     * When no internal provider id was set, getAsString gives null and the non-null String type
     * makes this getter throw. androidx's getInternalProviderId returns null in that case.
     */
    val internalProviderId: String
        get() = values.getAsString(TvContractCompat.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID)

    fun toContentValues(): ContentValues = ContentValues(values)

    class Builder() {
        private val values = ContentValues()

        constructor(program: WatchNextProgram) : this() {
            values.putAll(program.values)
        }

        fun setType(type: Int) = apply { values.put("type", type) }
        fun setWatchNextType(watchNextType: Int) = apply { values.put("watch_next_type", watchNextType) }
        fun setLastEngagementTimeUtcMillis(time: Long) = apply { values.put("last_engagement_time_utc_millis", time) }
        fun setTitle(title: String?) = apply { values.put("title", title) }
        fun setEpisodeTitle(episodeTitle: String?) = apply { values.put("episode_title", episodeTitle) }
        fun setInternalProviderId(id: String) =
            apply { values.put(TvContractCompat.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID, id) }
        fun setLastPlaybackPositionMillis(position: Int) = apply { values.put("last_playback_position_millis", position) }
        fun setDurationMillis(duration: Int) = apply { values.put("duration_millis", duration) }
        fun setIntentUri(uri: Uri) = apply { values.put("intent_uri", uri.toString()) }
        fun setPosterArtUri(uri: Uri) = apply { values.put("poster_art_uri", uri.toString()) }

        fun build() = WatchNextProgram(ContentValues(values))
    }
}
