package de.elletec.plus.functionality.player.cast.abstractions

import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastSession
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import kotlinx.coroutines.flow.Flow

/**
 * The connection to a cast device: its CastState values, the remote player's MediaStatus player
 * state, the receiver's errors and tracking events, and the cast buttons.
 */
interface CastConnectionController {
    val castStates: Flow<Int>
    val playerStatus: Flow<Int>
    val errorEvents: Flow<MediaPlayerError>
    val trackingEvents: Flow<AnalyticsEvent.MediaPlayer>

    fun getCastSession(): CastSession?

    fun isCastIdle(): Boolean

    fun setupCastMenuButton(menu: Menu, menuResourceId: Int)

    fun setupMediaRouteButton(mediaRouteButton: MediaRouteButton)

    fun stopCasting()

    fun isConnected(): Boolean
}
