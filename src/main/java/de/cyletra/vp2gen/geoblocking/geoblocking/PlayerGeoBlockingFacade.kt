/*
 * Implements the geo-blocking API by passing each check, unchanged, to its own use case injected
 * through Koin. The facade keeps no state and adds no logic, so each result is whatever its use
 * case returns. Callers outside this module depend only on the interface, because the class is
 * internal.
 */
package de.cyletra.vp2gen.geoblocking.geoblocking

import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsContentAllowedUseCase
import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsLiveEventAllowedUseCase
import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsLiveStreamAllowedUseCase
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import org.koin.core.component.inject

internal class PlayerGeoBlockingFacade : PlayerGeoBlockingApi, PlayerCoreContextAwareKoinComponent {

    /**
     * Koin's inject() resolves lazily, so a missing definition fails at the first call that uses
     * it, not when the facade is built.
     */
    private val contentAllowedUseCase: PlayerGeoBlockingIsContentAllowedUseCase by inject()
    private val liveStreamAllowedUseCase: PlayerGeoBlockingIsLiveStreamAllowedUseCase by inject()
    private val liveEventAllowedUseCase: PlayerGeoBlockingIsLiveEventAllowedUseCase by inject()

    override suspend fun isContentAllowed(contentId: String) =
        contentAllowedUseCase(contentId)

    /**
     * This use case is called through a named method, while the other two are invoked directly.
     */
    override suspend fun isLiveStreamAllowed(station: String) =
        liveStreamAllowedUseCase.isLiveStreamAllowed(station)

    override suspend fun isLiveEventAllowed(bokey: String) =
        liveEventAllowedUseCase(bokey)
}
