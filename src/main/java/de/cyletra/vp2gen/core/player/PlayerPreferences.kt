/*
 * Persists player settings and playback state in two SharedPreferences stores: most values go to
 * sharedPreferences, while offline licenses live in offlinePreferences. Simple values such as
 * booleans, floats, ints and strings are read and written directly. Structured values become JSON,
 * either through Gson here or through the helper's getJsonString and saveAsJson. Most accessors
 * are suspend functions that switch to ioDispatcher; the license, player config, remote config
 * read, device UUID, disabled track and Zenvotor item-id accessors run on the caller's thread.
 * Missing keys yield defaults or null, and most parse failures are logged or reported and turned
 * into null or an empty list.
 */
package de.cyletra.vp2gen.core.player

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.cyletra.vp2gen.audio.AudioServiceConfig
import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.PlayerDisabledVideoTrack
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import de.cyletra.vp2gen.npaw.model.PlayerNpawConfig
import de.cyletra.vp2gen.offline.model.RenewableLicense
import de.cyletra.vp2gen.quality.PlayerVideoQualityProvider
import de.cyletra.vp2gen.speed.PlayerSpeedProvider
import de.cyletra.vp2gen.util.Base64Util
import de.cyletra.vp2gen.util.OfflinePreferences
import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

/**
 * base64Util and ioDispatcher have defaults, so callers can pass their own decoder or dispatcher,
 * for example a test dispatcher.
 */
class PlayerPreferences(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val offlinePreferences: OfflinePreferences,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val helper: PlayerPreferenceHelper,
    private val base64Util: Base64Util = Base64Util(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerCoreContextAwareKoinComponent {
    companion object {
        @VisibleForTesting
        const val PREFS_OFFLINE_NAME = "offlinemanager"

        private const val PREFS_ENABLE_PICTURE_IN_PICTURE = "enablePictureInPicture"
        private const val PREFS_VIDEO_QUALITY_TITLE = "videoQualityTitle"
        private const val PREFS_LANGUAGE = "prefsUserLanguage"
        private const val PREFS_OFFLINE_KEY_LICENSES_DEPRECATED =
            "renewableLicenses"
        private const val PREFS_OFFLINE_KEY_LICENSES = "offlineLicenses"
        private const val PREFS_USER_SUBTITLE = "prefsUserSubtitle"
        private const val PREFS_USER_SUBTITLE_ENABLE = "prefsUserSubtitleEnable"
        /**
         * Used as a prefix with the client identifier appended, so each client keeps its own
         * speed: "playerSpeed_" plus "tv" gives the key "playerSpeed_tv".
         */
        private const val PREFS_VIDEO_SPEED = "playerSpeed_"
        private const val PREFS_SD_DOWNGRADE_NOTIFICATION = "sdDowngradeNotification"
        private const val PREFS_PLAYLIST = "playerPlaylist"
        private const val PREFS_PLAYLIST_INDEX = "playerPlaylistIndex"
        private const val PREFS_ZENVOTOR_ROLLS_PLAYED = "zenvotorRollsPlayed"
        private const val PREFS_ZENVOTOR_NON_LINEAR_ROLLS_PLAYED = "zenvotorNonLinearRollsPlayed"
        private const val PREFS_AUDIO_SERVICE_CONFIG = "audioServiceConfig"
        private const val PREFS_ZENVOTOR_PLAYLIST_ITEM_ID = "zenvotorPlaylistIndex"

        private const val SMART_CLIP_UUID = "zenvoTorUuid"

        private const val SESSION_ACCESS_TOKEN = "sessionAccessToken"
        /**
         * Also a prefix with no separator: the client identifier "tv" gives the key
         * "remoteConfigtv".
         */
        private const val REMOTE_CONFIG = "remoteConfig"
        private const val PLAYER_CONFIG = "playerConfig"
        private const val NPAW_CONFIG = "npawConfig"
        private const val PLAYER_DEVICE_UUID = "playerDeviceUuid"

        /**
         * TypeToken keeps the generic element type, which a plain Class cannot express, so Gson
         * rebuilds a Set<Int> or typed lists rather than untyped collections.
         */
        private val playedAdIndexesType: Type = object : TypeToken<Set<Int>>() {}.type
        private val playlistType: Type = object : TypeToken<List<PlayerPlayListItem>>() {}.type
        private val offlineLicensesType: Type = object : TypeToken<List<RenewableLicense>>() {}.type

        private const val DISABLED_VIDEO_TRACK = "disabledVideoTrack"
    }

    /**
     * Resolved lazily through Koin on first use in getVideoQuality, so the Koin graph must provide
     * this provider by then.
     */
    private val videoQualityProvider: PlayerVideoQualityProvider by inject()

    internal suspend fun getSubtitle(): PlayerLanguage? =
        withContext(ioDispatcher) {
            // The enable flag gates the stored subtitle: while it is false, any stored subtitle is
            // ignored and null is returned.
            if (sharedPreferences.getBoolean(PREFS_USER_SUBTITLE_ENABLE, false)) {
                helper.getJsonString(PREFS_USER_SUBTITLE, PlayerLanguage::class.java)
            } else {
                null
            }
        }

    internal suspend fun setSubtitle(language: PlayerLanguage?) =
        withContext(ioDispatcher) {
            // helper.saveAsJson does not receive this editor, so the JSON write is a separate
            // write from the enable flag and removal committed by this block.
            sharedPreferences.edit {
                putBoolean(PREFS_USER_SUBTITLE_ENABLE, language != null)
                if (language != null) {
                    helper.saveAsJson(PREFS_USER_SUBTITLE, language)
                } else {
                    remove(PREFS_USER_SUBTITLE)
                }
            }
        }

    internal suspend fun getLanguage(): PlayerLanguage =
        withContext(ioDispatcher) {
            // With no stored language, or a null result from the helper, German is returned.
            helper.getJsonString(PREFS_LANGUAGE, PlayerLanguage::class.java) ?: PlayerLanguage.german
        }

    internal suspend fun setLanguage(language: PlayerLanguage) =
        withContext(ioDispatcher) {
            helper.saveAsJson(PREFS_LANGUAGE, language)
        }

    // Moves licenses from the deprecated serialized format to the JSON format.
    private fun getAndMigrateDeprecatedLicenses(): List<RenewableLicense> {
        // The order matters: the old data is read, then written in JSON form, and only then is the
        // old key removed. After removal, offlineLicenses takes the JSON branch. If decoding hit
        // an InvalidClassException, an empty list is written and the old key is still removed.
        val backedUpLicenses = getOfflineByteArrayLicenses()
        setOfflineLicenses(backedUpLicenses)
        offlinePreferences.edit().remove(PREFS_OFFLINE_KEY_LICENSES_DEPRECATED).apply()
        return backedUpLicenses
    }

    private fun getLicenses(): List<RenewableLicense> {
        // A missing key, a stored null or an unparsable value all end in an empty list; parse
        // exceptions are only logged through Timber.
        if (offlinePreferences.contains(PREFS_OFFLINE_KEY_LICENSES)) {
            val json = offlinePreferences.getString(PREFS_OFFLINE_KEY_LICENSES, null)
            if (json != null) {
                try {
                    return gson.fromJson(json, offlineLicensesType)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
        }
        return emptyList()
    }

    @Deprecated("")
    private fun getOfflineByteArrayLicenses(): List<RenewableLicense> =
        try {
            // The old format is a Base64 string holding a Java-serialized List. Only
            // InvalidClassException is caught and reported. Other exceptions, such as a
            // ClassCastException when the root object is not a List, reach the caller.
            offlinePreferences.getString(PREFS_OFFLINE_KEY_LICENSES_DEPRECATED, null)?.let {
                val flatLicense = base64Util.decode(it)
                val bais = ByteArrayInputStream(flatLicense)
                val isin = ObjectInputStream(bais)

                val objectList: List<*> = isin.readObject() as List<*>
                val licenseList = mutableListOf<RenewableLicense>()

                // Elements that are not RenewableLicense are dropped: a stored list [licenseA,
                // "x", null] yields [licenseA].
                for (license: Any? in objectList) {
                    if (license is RenewableLicense) {
                        licenseList.add(license)
                    }
                }
                licenseList
            } ?: emptyList()
        } catch (invalidClassException: InvalidClassException) {
            errorReportingProvider.report(
                invalidClassException,
                "Incompatible offline licenses in preferences.",
            )
            emptyList()
        }

    private fun retrieveRemoteConfig(key: String): RemoteConfig? {
        sharedPreferences
            .getString(key, null)
            ?.let {
                // The return inside let leaves retrieveRemoteConfig directly. A parse error is
                // logged and yields null, and a missing key reaches the final null.
                return try {
                    gson.fromJson(it, RemoteConfig::class.java)
                } catch (
                    @Suppress("TooGenericExceptionCaught")
                    ex: Exception,
                ) {
                    Timber.e(ex)
                    null
                }
            }
        return null
    }

    suspend fun getSpeed(clientIdentifier: String): Float =
        withContext(ioDispatcher) {
            // With no speed stored for this client, PlayerSpeedProvider.SPEED_DEFAULT is returned.
            sharedPreferences.getFloat(PREFS_VIDEO_SPEED + clientIdentifier, PlayerSpeedProvider.SPEED_DEFAULT)
        }

    suspend fun setSpeed(
        clientIdentifier: String,
        speed: Float,
    ) = withContext(ioDispatcher) {
        sharedPreferences.edit {
            putFloat(PREFS_VIDEO_SPEED + clientIdentifier, speed)
        }
    }

    suspend fun getSdDowngradeNotificationWasShown(): Boolean =
        withContext(ioDispatcher) {
            // Defaults to false, so the notification counts as not shown until
            // setSdDowngradeNotificationWasShown(true) is called.
            sharedPreferences.getBoolean(PREFS_SD_DOWNGRADE_NOTIFICATION, false)
        }

    suspend fun setSdDowngradeNotificationWasShown(wasShown: Boolean) =
        withContext(ioDispatcher) {
            sharedPreferences.edit {
                putBoolean(PREFS_SD_DOWNGRADE_NOTIFICATION, wasShown)
            }
        }

    /**
     * Not a suspend getter, so it reads on the caller's thread. The presence of the deprecated key
     * picks the branch, so the first read after that key exists also performs the migration.
     */
    val offlineLicenses: List<RenewableLicense>
        get() =
            if (offlinePreferences.contains(PREFS_OFFLINE_KEY_LICENSES_DEPRECATED)) {
                getAndMigrateDeprecatedLicenses()
            } else {
                getLicenses()
            }

    /**
     * Stores the given offline licenses as JSON.
     */
    fun setOfflineLicenses(list: List<RenewableLicense>) {
        val json = gson.toJson(list)
        // apply() updates the in-memory values at once and writes to disk in the background. An
        // empty list is stored as "[]".
        offlinePreferences.edit().putString(PREFS_OFFLINE_KEY_LICENSES, json).apply()
    }

    suspend fun isPictureInPictureSupported(): Boolean =
        withContext(ioDispatcher) {
            // Defaults to true, so picture-in-picture counts as supported until explicitly set to
            // false.
            sharedPreferences.getBoolean(PREFS_ENABLE_PICTURE_IN_PICTURE, true)
        }

    suspend fun setPictureInPictureSupported(enable: Boolean) =
        withContext(ioDispatcher) {
            sharedPreferences.edit {
                putBoolean(PREFS_ENABLE_PICTURE_IN_PICTURE, enable)
            }
        }

    suspend fun getVideoQuality(): String =
        withContext(ioDispatcher) {
            // Both the getString default and the elvis fall back to the HD quality title, so
            // callers always get a non-null title.
            sharedPreferences.getString(PREFS_VIDEO_QUALITY_TITLE, videoQualityProvider.getHdQualityTitle())
                ?: videoQualityProvider.getHdQualityTitle()
        }

    suspend fun setVideoQuality(value: String) =
        withContext(ioDispatcher) {
            sharedPreferences.edit {
                putString(PREFS_VIDEO_QUALITY_TITLE, value)
            }
        }

    fun getPlayerConfig(): PlayerConfig? =
        if (sharedPreferences.contains(PLAYER_CONFIG)) {
            try {
                sharedPreferences.getString(PLAYER_CONFIG, null)?.let {
                    gson.fromJson(it, PlayerConfig::class.java)
                }
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (@Suppress("TooGenericExceptionCaught") ex: Throwable) {
                errorReportingProvider.report(ex)
                null
            }
        } else {
            null
        }

    suspend fun getPlaylist(): List<PlayerPlayListItem>? =
        withContext(ioDispatcher) {
            // Null means the helper returned no stored playlist.
            helper.getJsonString(PREFS_PLAYLIST, playlistType)
        }

    suspend fun setPlaylist(playlist: List<PlayerPlayListItem>) =
        withContext(ioDispatcher) {
            helper.saveAsJson(PREFS_PLAYLIST, playlist)
        }

    suspend fun setPlaylistIndex(index: Int) =
        withContext(ioDispatcher) {
            sharedPreferences.edit {
                putInt(PREFS_PLAYLIST_INDEX, index)
            }
        }

    suspend fun getPlaylistIndex(): Int =
        withContext(ioDispatcher) {
            // Defaults to 0 when never set. The index is not checked against the stored playlist's
            // size.
            sharedPreferences.getInt(PREFS_PLAYLIST_INDEX, 0)
        }

    internal suspend fun addZenvotorRollAsPlayed(groupIndex: Int) =
        withContext(ioDispatcher) {
            // Read-modify-write of the whole set: stored {0, 2} plus 5 gives {0, 2, 5}, while
            // adding 2 again leaves {0, 2}.
            val rollsPlayed = zenvotorRollsPlayed.toMutableSet()
            rollsPlayed.add(groupIndex)
            helper.saveAsJson(PREFS_ZENVOTOR_ROLLS_PLAYED, rollsPlayed)
        }

    /**
     * A plain getter, so it reads on the caller's thread unless called inside withContext as
     * above; with nothing stored it returns an empty set.
     */
    internal val zenvotorRollsPlayed: Set<Int>
        get() = helper.getJsonString(PREFS_ZENVOTOR_ROLLS_PLAYED, playedAdIndexesType) ?: emptySet()

    internal suspend fun addZenvotorNonLinearRollAsPlayed(groupIndex: Int) =
        withContext(ioDispatcher) {
            // Same read-add-save pattern as addZenvotorRollAsPlayed, but for the non-linear set
            // under its own key.
            val rollsPlayed = getZenvotorNonLinearRollsPlayed().toMutableSet()
            rollsPlayed.add(groupIndex)
            helper.saveAsJson(PREFS_ZENVOTOR_NON_LINEAR_ROLLS_PLAYED, rollsPlayed)
        }

    internal suspend fun getZenvotorNonLinearRollsPlayed(): Set<Int> =
        withContext(ioDispatcher) {
            helper.getJsonString(PREFS_ZENVOTOR_NON_LINEAR_ROLLS_PLAYED, playedAdIndexesType) ?: emptySet()
        }

    suspend fun resetRolls() =
        withContext(ioDispatcher) {
            // Both played-roll keys are removed from sharedPreferences in one commit.
            sharedPreferences.edit {
                remove(PREFS_ZENVOTOR_ROLLS_PLAYED)
                remove(PREFS_ZENVOTOR_NON_LINEAR_ROLLS_PLAYED)
            }
        }

    suspend fun setAudioServiceConfig(config: AudioServiceConfig?) =
        withContext(ioDispatcher) {
            // A null config removes the key instead of storing a JSON null.
            if (config != null) {
                helper.saveAsJson(PREFS_AUDIO_SERVICE_CONFIG, config)
            } else {
                sharedPreferences.edit {
                    remove(PREFS_AUDIO_SERVICE_CONFIG)
                }
            }
        }

    suspend fun getAudioServiceConfig(): AudioServiceConfig? =
        withContext(ioDispatcher) {
            helper.getJsonString(PREFS_AUDIO_SERVICE_CONFIG, AudioServiceConfig::class.java)
        }

    /**
     * Read synchronously on the caller's thread; it is null until setZenvotorPlaylistIdemId stores
     * an id.
     */
    val itemIdOfLastLockedContentByZenvotor: String?
        get() = sharedPreferences.getString(PREFS_ZENVOTOR_PLAYLIST_ITEM_ID, null)

    suspend fun setZenvotorPlaylistIdemId(zenvotorPlaylistItemId: String?) =
        withContext(ioDispatcher) {
            // Null removes the key, so itemIdOfLastLockedContentByZenvotor then returns null.
            if (zenvotorPlaylistItemId == null) {
                sharedPreferences.edit { remove(PREFS_ZENVOTOR_PLAYLIST_ITEM_ID) }
            } else {
                sharedPreferences.edit { putString(PREFS_ZENVOTOR_PLAYLIST_ITEM_ID, zenvotorPlaylistItemId) }
            }
        }

    suspend fun getZenvoTorUuid(): String? =
        withContext(ioDispatcher) {
            if (sharedPreferences.contains(SMART_CLIP_UUID)) {
                sharedPreferences.getString(SMART_CLIP_UUID, null)
            } else {
                null
            }
        }

    suspend fun setZenvoTorUuid(uuid: String) =
        withContext(ioDispatcher) {
            sharedPreferences.edit { putString(SMART_CLIP_UUID, uuid) }
        }

    suspend fun clearZenvoTorUuid() =
        withContext(ioDispatcher) {
            sharedPreferences.edit { remove(SMART_CLIP_UUID) }
        }

    suspend fun getSession(): PlayerSession? =
        withContext(ioDispatcher) {
            // Only the access token is persisted, and a new PlayerSession is built from it on each
            // read.
            if (sharedPreferences.contains(SESSION_ACCESS_TOKEN)) {
                sharedPreferences.getString(SESSION_ACCESS_TOKEN, null)?.let {
                    PlayerSession(it)
                }
            } else {
                null
            }
        }

    suspend fun setSession(value: PlayerSession?) =
        withContext(ioDispatcher) {
            // A null session, or a session whose token is null, removes the stored token.
            val accessToken = value?.accessToken
            sharedPreferences.edit {
                if (accessToken != null) {
                    putString(SESSION_ACCESS_TOKEN, accessToken)
                } else {
                    remove(SESSION_ACCESS_TOKEN)
                }
            }
        }

    suspend fun getNpawConfig(): PlayerNpawConfig? =
        withContext(ioDispatcher) {
            helper.getJsonString(NPAW_CONFIG, PlayerNpawConfig::class.java)
        }

    suspend fun setNpawConfig(npawConfig: PlayerNpawConfig) =
        withContext(ioDispatcher) {
            helper.saveAsJson(NPAW_CONFIG, npawConfig)
        }

    /**
     * Synchronous, unlike most setters here. A null value removes the key, so getPlayerConfig then
     * returns null through its contains check.
     */
    fun setPlayerConfig(value: PlayerConfig?) {
        if (value != null) {
            helper.saveAsJson(PLAYER_CONFIG, value)
        } else {
            sharedPreferences.edit { remove(PLAYER_CONFIG) }
        }
    }

    fun getRemoteConfig(clientIdentifier: String): RemoteConfig? {
        val key = REMOTE_CONFIG + clientIdentifier
        // Without this contains check, retrieveRemoteConfig would still return null for a missing
        // key; the check skips that lookup.
        if (sharedPreferences.contains(key)) {
            return retrieveRemoteConfig(key)
        }
        return null
    }

    suspend fun setRemoteConfig(
        clientIdentifier: String,
        remoteConfig: RemoteConfig?,
    ) = withContext(ioDispatcher) {
        // Gson turns a null config into the string "null". The key therefore stays present, and
        // getRemoteConfig parses it back to null.
        val json = gson.toJson(remoteConfig)
        sharedPreferences.edit { putString(REMOTE_CONFIG + clientIdentifier, json) }
    }

    /**
     * The device UUID is created on the first call and stored, so later calls return the same
     * value.
     */
    fun getFoundationPlayerDeviceUuid(): String =
        if (sharedPreferences.contains(PLAYER_DEVICE_UUID)) {
            sharedPreferences.getString(PLAYER_DEVICE_UUID, null)
        } else {
            null
        }.let {
            // When nothing is stored, a random UUID is generated, saved with the edit extension's
            // default apply(), and returned in the same call.
            it ?: UUID.randomUUID().toString().also { uuid -> sharedPreferences.edit { putString(PLAYER_DEVICE_UUID, uuid) } }
        }

    /**
     * Same pattern as getPlayerConfig: a missing key or a stored null gives null, cancellation is
     * rethrown, and other exceptions are logged and give null.
     */
    fun getDisabledVideoTrack(): PlayerDisabledVideoTrack? =
        if (sharedPreferences.contains(DISABLED_VIDEO_TRACK)) {
            val json = sharedPreferences.getString(DISABLED_VIDEO_TRACK, null)
            if (json == null) {
                null
            } else {
                try {
                    gson.fromJson(json, PlayerDisabledVideoTrack::class.java)
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (ex: Exception) {
                    Timber.e(ex)
                    null
                }
            }
        } else {
            null
        }

    fun setDisabledVideoTrack(disabledVideoTrack: PlayerDisabledVideoTrack) {
        // getDisabledVideoTrack reads this key directly from sharedPreferences with Gson. The two
        // only pair up while the helper writes Gson-readable JSON under this key in that same
        // store.
        helper.saveAsJson(DISABLED_VIDEO_TRACK, disabledVideoTrack)
    }
}
