/*
 * Reads the mobile and TV update settings from Firebase Remote Config. Each public call first runs
 * fetchAndActivate and then builds its config object from the values now active. If the fetch task
 * fails, await throws out of the call before any value is read.
 */
package de.elletec.plus.functionality.core.app.update.data.firebase.remote.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.elletec.plus.functionality.core.app.update.entities.MobileRemoteConfig
import de.elletec.plus.functionality.core.app.update.entities.TvRemoteConfig
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.tasks.await

private val TAG = RemoteConfigDataSourceImpl::class.java.simpleName

/**
 * Reads the update rules from Firebase Remote Config after fetching and activating the latest values.
 */
internal class RemoteConfigDataSourceImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val logger: Logger,
) : RemoteConfigDataSource {

    /**
     * fetchAndActivate yields true only when this call activated newly fetched values. A false
     * result, for example when the fetched values were already active, is only logged and is not
     * treated as an error.
     */
    private suspend fun activate() {
        val activated = remoteConfig.fetchAndActivate().await()
        logger.d(TAG, "remote config fetched, new values activated: $activated")
    }

    override suspend fun fetchMobileRemoteConfig(): MobileRemoteConfig {
        activate()
        // A key with no remote value reads as the library's in-app or static default rather than
        // failing.
        return MobileRemoteConfig(
            latestVersionCode = remoteConfig.getLong("latestVersionCode"),
            minimumSupportedVersionCode = remoteConfig.getLong("minimumSupportedVersionCode"),
            migrateToMpaApp = remoteConfig.getBoolean("migrateToMpaApp"),
        )
    }

    override suspend fun fetchTvRemoteConfig(): TvRemoteConfig {
        activate()
        return TvRemoteConfig(
            migrateToMpaAppTv = remoteConfig.getBoolean("migrateToMpaAppTv"),
            atvMinimumVersionCode = remoteConfig.getLong("atvMinimumVersionCode"),
            atvMinimumApiVersion = remoteConfig.getLong("atvMinimumApiVersion"),
            atvUnsupportedVersionCode = remoteConfig.getLong("atvUnsupportedVersionCode"),
            atvForceUpdateTitle = remoteConfig.getString("atvForceUpdateTitle"),
            atvForceUpdateText = remoteConfig.getString("atvForceUpdateText"),
            atvOSForceUpdateTitle = remoteConfig.getString("atvOSForceUpdateTitle"),
            atvOSForceUpdateText = remoteConfig.getString("atvOSForceUpdateText"),
            showAppUpdateButton = remoteConfig.getBoolean("showAppUpdateButton"),
        )
    }
}
