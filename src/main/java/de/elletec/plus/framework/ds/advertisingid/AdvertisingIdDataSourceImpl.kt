/*
 * Produces a cold Flow that emits one identifier string, with the lookup running on the injected
 * IO dispatcher. On devices that DeviceUtils reports as Fire TV it reads the advertising_id secure
 * setting; otherwise it asks Google Play Services' AdvertisingIdClient. A missing value becomes an
 * empty string, and an exception from the Google Services call is logged and also yields an empty
 * string.
 */
package de.elletec.plus.framework.ds.advertisingid

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class AdvertisingIdDataSourceImpl(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val logger: Logger,
) : AdvertisingIdDataSource {

    /**
     * Each collection runs the lookup again, because nothing is cached between collectors.
     */
    override fun getId(): Flow<String> = flow {
        if (DeviceUtils.isFireTv(context)) {
            emit(Settings.Secure.getString(context.contentResolver, "advertising_id") ?: "")
        } else {
            val advertisingId = try {
                with(AdvertisingIdClient.getAdvertisingIdInfo(context)) {
                    id ?: ""
                }
            } catch (e: Exception) {
                // The exception is logged and swallowed, so collectors still receive one emission,
                // an empty string, instead of an error.
                logger.e(throwable = e, msg = "Failed to get advertising id from Google Services")
                ""
            }
            emit(advertisingId)
        }
    }.flowOn(ioDispatcher)
}
