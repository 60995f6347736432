package de.elletec.plus.functionality.player.mediaplayer.data

import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.float
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject

/**
 * Each profile id becomes its own string key in this one file. One store for the process (top level, as the file's
 * empty facade PlaybackSpeedDatasourceImplKt tells): a second DataStore of the same file fails every read and write.
 */
private val Context.dataStore: DataStore<Preferences> by
preferencesDataStore(name = "playback-speed-data-store")

internal class PlaybackSpeedDatasourceImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context
) : PlaybackSpeedDatasource {

    /**
     * SupervisorJob keeps one failed write from cancelling the scope for later writes.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    private val moshiAdapter = PlaybackSpeedMoshiAdapter()

    override fun setPlaybackSpeed(playbackSpeed: Float, profileId: String) {
        // Returns before the write lands, so an immediate read may still see the old speed.
        scope.launch {
            val key = stringPreferencesKey(profileId)
            val serializedCache = PlaybackSpeedSerializer(
                playbackSpeed = playbackSpeed,
            )
            context.dataStore.edit { settings ->
                settings[key] = moshiAdapter.toJson(serializedCache)
            }
        }
    }

    override fun getPlaybackSpeed(profileId: String): Flow<Float?> {
        // Emits again on every change to the file, including other profiles' keys, and emits null
        // while this profile has no entry.
        return context.dataStore.data.map { preferences ->
            val playbackSpeedPrefs = preferences[stringPreferencesKey(profileId)]

            playbackSpeedPrefs?.let { speed ->
                // A stored entry without a speed falls back to normal speed
                (Json.decodeFromString<JsonObject>(speed)["playbackSpeed"] ?: JsonPrimitive(1f)).jsonPrimitive.float
            }
        }
    }
}
