package de.cyletra.vp2gen.quality.model.usecase

import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.model.meta.QualityType
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.util.DeviceDetection

/**
 * The UseCase deciding if a UHD stream is allowed.
 */
class IsUhdAllowedUseCase(
    private val playerConfigProvider: PlayerConfigProvider,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val deviceDetection: DeviceDetection
) {
    /**
     * Decide if an UHD quality stream should be selected
     *
     * @param videoConfig VideoConfig of the current video
     * @return true in case of an UHD quality stream is allowed.
     */
    public suspend fun isUhdAllowed(videoConfig: VideoConfig): Boolean {
        val streamType = videoConfig.type
        val remoteConfig = remoteConfigProvider.getRemoteConfig()
        val buildModel = deviceDetection.buildModel
        // Exact, case-sensitive match of the build model against the remote UHD list. An empty
        // list allows UHD on no device.
        val isUhdDeviceWhitelisted = remoteConfig.streaming.uhdDevices.any {
            it == buildModel
        }
        if (!isUhdDeviceWhitelisted) {
            // return early if device model is not whitelisted
            return false
        }

        // Player config is read only after the device has passed the whitelist check.
        val playerConfig = playerConfigProvider.getPlayerConfig()
        val userPermissions = playerConfig.userPermissions
        // Both live types use the live permission. Every other stream type uses the VOD
        // permission.
        val qualityType = if (streamType == StreamType.LIVE_STREAM || streamType == StreamType.LIVE_EVENT) {
            userPermissions.liveQuality
        } else {
            userPermissions.vodQuality
        }
        // Compares by order, so any quality ranked at or above ULTRA allows UHD.
        val isQualityHighEnough = qualityType.order >= QualityType.ULTRA.order
        return isQualityHighEnough
    }
}
