/*
 * Returns true once each time the video config's meta differs from the value remembered on the
 * previous call, and then remembers the new value. The config is fetched from the injected
 * provider on every call, so no change listener is needed.
 */
package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.PlayerState
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Checks, if metadata has changed, since the last time of invocation
 */
class MetadataChanged(
) : AbstractCondition, PlayerCoreContextAwareKoinComponent {

    var lastMetadata: Meta? = null

    private val videoConfigProvider: PlayerVideoConfigProvider by inject()

    override suspend fun isMet(state: PlayerState?): Boolean {
        val config = videoConfigProvider.getVideoConfig()
        // The first non-null meta only seeds the baseline, so the first call returns false. A meta
        // that turns null is reported once and then reseeds.
        if (this.lastMetadata == null) this.lastMetadata = config?.meta

        val metaData = config?.meta
        val lastMetadata = this.lastMetadata
        if (lastMetadata != null && lastMetadata != metaData) {
            this.lastMetadata = metaData
            Timber.d("Metadata has changed!")
            return true
        }

        return false
    }

}
