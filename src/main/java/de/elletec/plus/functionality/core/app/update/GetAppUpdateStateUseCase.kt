/*
 * Turns remote update settings into a stream of AppUpdateState values, choosing the source by
 * device type. getAppUpdateState reads the device type and returns one of three cold flows. Each
 * flow collects a repository stream of LoadEvents: Loading is ignored, Error becomes
 * AppUpdateState.Error, and Success compares remote thresholds with the installed version code and
 * the device SDK level. Within each branch the checks are ordered, so each Success event produces
 * exactly one state.
 */
package de.elletec.plus.functionality.core.app.update

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.os.Build
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.app.update.abstractions.RemoteConfigRepository
import de.elletec.plus.functionality.core.app.update.entities.AppUpdateState
import de.elletec.plus.functionality.core.app.update.entities.MobileRemoteConfig
import de.elletec.plus.functionality.core.app.update.entities.TvRemoteConfig
import de.elletec.plus.functionality.core.settings.abstractions.RemoteAppSettingsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case to check app updates with remote config
 */
class GetAppUpdateStateUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val environment: Environment,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val remoteAppSettingsRepository: RemoteAppSettingsRepository
) {

    /**
     * Android TV path. An OS upgrade takes precedence over migration, and migration takes
     * precedence over an app update.
     */
    private fun handleAndroidTvAppUpdate(): Flow<AppUpdateState> = flow {
        remoteConfigRepository.observeTvRemoteConfig().collect { loadEvent ->
            when (loadEvent) {
                is LoadEvent.Success -> {
                    // The unchecked cast assumes the success payload is a TvRemoteConfig. Any
                    // other type throws ClassCastException inside the flow.
                    val remoteConfig = loadEvent.data as TvRemoteConfig
                    val isMPATVMigrationRequired = remoteConfig.migrateToMpaAppTv
                    val isOSUpgradeRequired = remoteConfig.atvMinimumApiVersion > Build.VERSION.SDK_INT
                    // Either condition forces an update. For example, a minimum of 120 with app
                    // 118 is required. An unsupported code of 125 with app 125 is also required,
                    // even though 125 is above the minimum, which blocks that single build.
                    val isTvAppUpdateRequired =
                        (remoteConfig.atvMinimumVersionCode > environment.appVersionCode) || (remoteConfig.atvUnsupportedVersionCode == environment.appVersionCode)

                    // Only the first true branch emits. An old OS therefore hides any migration or
                    // app update that is also pending.
                    when {
                        isOSUpgradeRequired ->
                            emit(
                                AppUpdateState.RequiredOsUpdateAvailable(
                                    remoteConfig.atvOSForceUpdateTitle,
                                    remoteConfig.atvOSForceUpdateText,
                                )
                            )
                        isMPATVMigrationRequired ->
                                emit(AppUpdateState.MigrateToMPATV)
                        isTvAppUpdateRequired ->
                            emit(
                                AppUpdateState.RequiredTVAppUpdateAvailable(
                                    remoteConfig.atvForceUpdateTitle,
                                    remoteConfig.atvForceUpdateText,
                                    remoteConfig.showAppUpdateButton
                                )
                            )
                        else -> emit(AppUpdateState.UpToDate)
                    }
                }

                is LoadEvent.Error -> {
                    emit(AppUpdateState.Error)
                }

                // Loading emits nothing, so collectors keep whatever state they last received.
                LoadEvent.Loading -> {}
            }
        }
    }

    /**
     * Fire TV reads the general remote app settings rather than the TV remote config, and it has
     * no migration step.
     */
    private fun handleFireTvAppUpdate(): Flow<AppUpdateState> = flow {
        remoteAppSettingsRepository.observeRemoteAppSettings().collect { loadEvent ->
            when (loadEvent) {
                is LoadEvent.Success -> {
                    val remoteConfig = loadEvent.data
                    val isOSUpgradeRequired = remoteConfig.minimumSupportedApiVersion > Build.VERSION.SDK_INT
                    val isTvAppUpdateRequired =
                        (remoteConfig.minimumSupportedVersionCode > environment.appVersionCode) || (remoteConfig.unsupportedVersionCode == environment.appVersionCode)

                    when {
                        // The OS-update texts come from the atv-prefixed fields of the app
                        // settings, while the app-update texts use the generic forceUpdate fields.
                        isOSUpgradeRequired ->
                            emit(
                                AppUpdateState.RequiredOsUpdateAvailable(
                                    remoteConfig.atvOSForceUpdateTitle,
                                    remoteConfig.atvOSForceUpdateText,
                                )
                            )
                        isTvAppUpdateRequired ->
                            emit(
                                AppUpdateState.RequiredTVAppUpdateAvailable(
                                    remoteConfig.forceUpdateTitle,
                                    remoteConfig.forceUpdateText,
                                    remoteConfig.showAppUpdateButton
                                )
                            )
                        else -> emit(AppUpdateState.UpToDate)
                    }
                }
                is LoadEvent.Error -> {
                    emit(AppUpdateState.Error)
                }
                LoadEvent.Loading -> {}
            }
        }
    }

    private fun handleMobileAppUpdate(): Flow<AppUpdateState> = flow {
        remoteConfigRepository.observeMobileRemoteConfig().collect {
            when (it) {
                is LoadEvent.Success -> {
                    // Same unchecked-cast assumption as the TV path, here for MobileRemoteConfig.
                    val remoteConfig = it.data as MobileRemoteConfig
                    val isMPAMigrationRequired = remoteConfig.migrateToMpaApp
                    // Worked example: latest is 130, minimum is 120 and the app is 125, so the
                    // result is OptionalUpdateAvailable. With the app at 115, both checks are
                    // true, and the when below picks RequiredMobileUpdateAvailable.
                    val isOptionalUpdateRequired = remoteConfig.latestVersionCode > environment.appVersionCode
                    val isRequiredUpdateRequired = remoteConfig.minimumSupportedVersionCode > environment.appVersionCode
                    // Migration outranks a required update, which outranks an optional one.
                    // Because a required update implies an optional one whenever latest is at
                    // least minimum, this order is needed.
                    when {
                        isMPAMigrationRequired -> emit(AppUpdateState.MigrateToMPA)
                        isRequiredUpdateRequired -> emit(AppUpdateState.RequiredMobileUpdateAvailable)
                        isOptionalUpdateRequired -> emit(AppUpdateState.OptionalUpdateAvailable)
                        else -> emit(AppUpdateState.UpToDate)
                    }
                }
                is LoadEvent.Error -> {
                    emit(AppUpdateState.Error)
                }
                LoadEvent.Loading -> {}
            }
        }
    }

    fun getAppUpdateState(): Flow<AppUpdateState> {
        // The device type is resolved on every call. Each call returns a new flow that starts its
        // own repository collection.
        val deviceType = DeviceUtils.getDeviceType(context)

        // As an expression with no else, the when must cover every DeviceType. A new device type
        // fails to compile until it is routed here.
        return when (deviceType) {
            DeviceType.Phone, DeviceType.Tablet -> handleMobileAppUpdate()
            DeviceType.AndroidTv, DeviceType.MagentaTv, DeviceType.Vodafone -> handleAndroidTvAppUpdate()
            DeviceType.FireTv -> handleFireTvAppUpdate()
        }
    }
}
