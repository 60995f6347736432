/*
 * Persists a single current track in shared preferences as JSON. Save converts the track into a
 * play log entity, encodes it and stores the text under one key, load reverses those steps, and
 * clear removes the key. A new save overwrites the previous entry, and each method calls its
 * callback before returning.
 */
package com.garlemex.sdk.internal.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garlemex.sdk.internal.json.JsonCodec
import com.garlemex.sdk.internal.common.result.valueOrDefault
import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.playlog.JsonablePlayLog
import com.garlemex.sdk.internal.playback.media.Track2

internal class PreferencesQueueStore(
    private val preferences: SharedPreferences,
    private val serializer: JsonCodec,
    private val converter: Mapper<JsonablePlayLog, Track2>
) : MediaSource2 {

    override fun save(track: Track2, callback: (success: Boolean) -> Unit) {
        // The converter's result must be a JsonablePlayLog, or the cast throws before anything is
        // stored.
        val log = converter.toPublicEntity(track) as JsonablePlayLog
        serializer.encode(log).let { text ->
            preferences.edit {
                putString(KEY_CURRENT_TRACK, text)
            }
        }
        // The edit helper applies asynchronously by default, so true is reported without waiting
        // for the disk write.
        callback(true)
    }

    override fun clear(callback: (success: Boolean) -> Unit) {
        preferences.edit {
            remove(KEY_CURRENT_TRACK)
        }
        callback(true)
    }

    /**
     * A missing key, a failed decode or a null conversion ends the chain early and leaves track
     * null.
     */
    override fun load(callback: (track: Track2?) -> Unit) {
        var track: Track2? = null
        preferences
                .getString(KEY_CURRENT_TRACK, null)
                ?.let { text ->
                    serializer.decode(text, JsonablePlayLog::class.java)?.valueOrDefault(null)
                }
                ?.let { log ->
                    converter.toBusinessEntity(log as JsonablePlayLog) as Track2?
                }
                ?.let {
                    track = it
                }
        callback(track)
    }

    private companion object {
        private const val KEY_CURRENT_TRACK = "py:pl:l"
    }
}
