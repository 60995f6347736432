package de.cyletra.vp2gen.config

import androidx.annotation.VisibleForTesting

/**
 * Provides access to ad settings from PlayerConfig and RemoteConfigProvider.
 *
 * The [AdController] class is responsible for handling various logic related to enabling or
 * disabling different ad slots based on configurations obtained from [PlayerConfigProvider] and
 * [PlayerRemoteConfigProvider]. It provides functions to check whether specific ad placements, such
 * as pre-roll, mid-roll, post-roll, and non-linear ads, are enabled.
 *
 * @param playerConfigProvider An instance of [PlayerConfigProvider] to obtain player
 *   configurations.
 * @param remoteConfigProvider An instance of [PlayerRemoteConfigProvider] to obtain remote
 *   configurations.
 */
public class AdController(
    private val playerConfigProvider: PlayerConfigProvider,
    private val remoteConfigProvider: PlayerRemoteConfigProvider
) {
    /**
     * Checks if ad slots are enabled based on the player configuration.
     *
     * @return True if ad slots are enabled, false otherwise.
     */
    public suspend fun areAdSlotsEnabled(): Boolean {
        // Offline mode alone decides this; it does not consult isAdvertisement or any remote flag.
        return !playerConfigProvider.getPlayerConfig().isOffline
    }

    /**
     * Checks if commercial is enabled based on the player configuration.
     *
     * Might not be possible to override in testing as it is not open.
     *
     * @return True if commercial is enabled, false otherwise.
     */
    @VisibleForTesting
    public suspend fun isCommercialEnabled(): Boolean {
        // Every per-slot check ANDs with this value, so a false here disables pre-, mid-,
        // post-roll and non-linear ads whatever the remote flags say.
        return playerConfigProvider.getPlayerConfig().hasAds
    }

    /**
     * Checks if mid-roll is enabled based on the remote configuration and commercial setting.
     *
     * @return True if mid-roll is enabled, false otherwise.
     */
    public suspend fun isMidRollEnabled(): Boolean {
        // Both flags must be true; since && short-circuits, a false remote flag skips the player
        // config lookup in isCommercialEnabled entirely.
        return remoteConfigProvider.getRemoteConfig().advertisement.enableMidroll &&
            isCommercialEnabled()
    }

    /**
     * Checks if non-linear ads are enabled based on the remote configuration and commercial
     * setting.
     *
     * @return True if non-linear ads are enabled, false otherwise.
     */
    public suspend fun isNonLinearRollEnabled(): Boolean {
        // Same pattern as mid-roll: remote flag first, then the player-level commercial switch.
        return remoteConfigProvider.getRemoteConfig().advertisement.enableNonLinearRoll &&
            isCommercialEnabled()
    }

    /**
     * Checks if post-roll is enabled based on the remote configuration and commercial setting.
     *
     * @return True if post-roll is enabled, false otherwise.
     */
    public suspend fun isPostRollEnabled(): Boolean {
        // Same pattern as mid-roll: remote flag first, then the player-level commercial switch.
        return remoteConfigProvider.getRemoteConfig().advertisement.enablePostroll &&
            isCommercialEnabled()
    }

    /**
     * Checks if pre-roll is enabled based on the remote configuration and commercial setting.
     *
     * @return True if pre-roll is enabled, false otherwise.
     */
    public suspend fun isPreRollEnabled(): Boolean {
        return remoteConfigProvider.getRemoteConfig().advertisement.enablePreroll &&
            isCommercialEnabled()
    }
}
