/*
 * Creates a PlayerTrackSelector for a context, each time with a new adaptive selection factory and
 * the injected video information controller. The selector builds its delegate DefaultTrackSelector
 * from these.
 */
package de.cyletra.vp2gen.core.player

import android.content.Context

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelector

import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent

import org.koin.core.component.inject

internal class PlayerTrackSelectorFactory : TrackSelectorFactory, PlayerCoreContextAwareKoinComponent {

    private val playerVideoInformationController: PlayerVideoInformationController by inject()

    override fun create(context: Context): TrackSelector {
        return PlayerTrackSelector(
            context,
            AdaptiveTrackSelection.Factory(),
            playerVideoInformationController = playerVideoInformationController,
        )
    }
}
