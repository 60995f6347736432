/*
 * Moshi adapter for PlaybackSpeedSerializer whose fromJson and toJson both forward to a second
 * adapter, which a Moshi instance with KotlinJsonAdapterFactory builds.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class PlaybackSpeedMoshiAdapter : JsonAdapter<PlaybackSpeedSerializer>() {
    /**
     * The delegate and its Moshi instance are built on the first conversion rather than at
     * construction, then reused by every later call.
     */
    private val lazyAdapter by lazy { createAdapter() }

    private fun getAdapter(): JsonAdapter<PlaybackSpeedSerializer> {
        return lazyAdapter
    }

    private fun createAdapter(): JsonAdapter<PlaybackSpeedSerializer> {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return moshi.adapter(PlaybackSpeedSerializer::class.java)
    }

    override fun fromJson(jsonReader: JsonReader): PlaybackSpeedSerializer? {
        return getAdapter().fromJson(jsonReader)
    }

    /**
     * A null cache goes to the delegate unchanged.
     */
    override fun toJson(jsonWriter: JsonWriter, cache: PlaybackSpeedSerializer?) {
        getAdapter().toJson(jsonWriter, cache)
    }
}
