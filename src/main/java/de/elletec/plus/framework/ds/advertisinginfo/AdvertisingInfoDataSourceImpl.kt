/*
 * Reads the device's advertising ID and limit-ad-tracking flag and emits them as one
 * AdvertisingInfo per collection. On devices that DeviceUtils reports as Fire TV it reads secure
 * settings, and everywhere else it asks Google Play services' AdvertisingIdClient. Both lookups
 * run on the injected IO dispatcher through flowOn, because the Google call blocks. Caught lookup
 * failures are logged and fall back to tracking being limited, and a missing ID becomes an empty
 * string.
 */
package de.elletec.plus.framework.ds.advertisinginfo

import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import javax.inject.Inject

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class AdvertisingInfoDataSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val logger: Logger,
) : AdvertisingInfoDataSource {

    /**
     * Cold flow: every collector starts a fresh lookup and gets exactly one value before the flow
     * completes.
     */
    override fun observeAdvertisingInfo(): Flow<AdvertisingInfo> = flow {
        // Fire TV devices provide the advertising info through secure settings
        if (DeviceUtils.isFireTv(context)) {
            emitInfoFromSettings(this@flow)
        } else {
            emitInfoFromGoogleServices(this@flow)
        }
    }.flowOn(ioDispatcher)

    private suspend fun emitInfoFromSettings(collector: FlowCollector<AdvertisingInfo>) {
        val isLimitAdTrackingEnabled = try {
            // Any non-zero stored value counts as limited, so 1 gives true and 0 gives false.
            Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking") != 0
        } catch (e: Settings.SettingNotFoundException) {
            logger.e(throwable = e, msg = "Failed to get limit_ad_tracking information")
            // A missing setting is treated as tracking limited, the same fallback the Google
            // Services path uses.
            true
        }

        // getString returns null when the setting is absent, and orEmpty below then turns that
        // into an empty ID.
        val advertisingId = Settings.Secure.getString(context.contentResolver, "advertising_id")
        collector.emit(AdvertisingInfo(advertisingId.orEmpty(), isLimitAdTrackingEnabled))
    }

    private suspend fun emitInfoFromGoogleServices(collector: FlowCollector<AdvertisingInfo>) {
        val googleServicesInfo = try {
            // Every Exception is caught, such as Play services being unavailable, so the flow
            // still emits instead of failing.
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            logger.e(throwable = e, msg = "Failed to get advertising id from Google Services")
            null
        }
        collector.emit(
            AdvertisingInfo(
                googleServicesInfo?.id.orEmpty(),
                googleServicesInfo?.isLimitAdTrackingEnabled ?: true,
            ),
        )
    }
}
