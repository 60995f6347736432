/*
 * Resolves the device's advertising ID as a UUID, or null when none is usable. The invoke operator
 * picks the source by deviceDetection.isFireTV: Fire TV reads secure settings, other devices query
 * AdvertisingIdClient off the main thread. Each path logs and swallows its own failures.
 */
package de.cyletra.vp2gen.advertisement

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import de.cyletra.vp2gen.util.DeviceDetection
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AdvertisingIdUseCase(
    private val context: Context,
    private val contentResolver: ContentResolver,
    private val deviceDetection: DeviceDetection
) {
    /**
     * Returns null when the limit-ad-tracking setting equals LIMIT_AD_TRACKING_ENABLED, when the
     * setting is absent (getInt throws), or when the stored id is missing or not a valid UUID.
     */
    private fun getFireTvAdvertisingId(): UUID? {
        return try {
            if (Settings.Secure.getInt(contentResolver, LIMIT_AD_TRACKING) == LIMIT_AD_TRACKING_ENABLED) {
                Timber.d("limitAdTracking on FireTV is enabled; returning null")
                return null
            }
            val advertisingId = Settings.Secure.getString(contentResolver, ADVERTISING_ID)
            Timber.d("Retrieved FireTV advertisingId: $advertisingId")
            UUID.fromString(advertisingId)
        } catch (e: Exception) {
            Timber.e(e, "Error while retrieving FireTV AdvertisingId")
            null
        }
    }

    private suspend fun getGoogleAdvertisingId(): UUID? {
        return try {
            // getAdvertisingIdInfo blocks, so it runs on the IO dispatcher. Exceptions thrown
            // inside leave withContext and reach the catch below.
            withContext(Dispatchers.IO) {
                val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                if (advertisingId == ADVERTISING_ID_CLEARED) {
                    Timber.d("Google advertisingId is cleared; returning null")
                    // The labelled return makes null the block's result, so the function also
                    // returns null.
                    return@withContext null
                }
                Timber.d("Retrieved Google advertisingId: $advertisingId")
                UUID.fromString(advertisingId)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while retrieving Google AdvertisingId")
            null
        }
    }

    suspend operator fun invoke(): UUID? {
        return if (deviceDetection.isFireTV) {
            getFireTvAdvertisingId()
        } else {
            getGoogleAdvertisingId()
        }
    }

    companion object {
        private const val ADVERTISING_ID = "advertising_id"
        private const val LIMIT_AD_TRACKING = "limit_ad_tracking"
        private const val LIMIT_AD_TRACKING_ENABLED = 1
        private const val ADVERTISING_ID_CLEARED = "00000000-0000-0000-0000-000000000000"
    }
}
