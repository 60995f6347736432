/*
 * Gives ExoPlayer HTTP data sources whose DataSpec is first passed to the session resolver, which
 * may rewrite it before opening.
 */
package de.cyletra.vp2gen.offline.model

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import de.cyletra.vp2gen.core.player.PlayerSessionResolver

class PlayerOfflineDataSourceFactory(
    private val sessionResolver: PlayerSessionResolver,
    private val resolvingDataSource: ResolvingDataSource.Factory =
        ResolvingDataSource.Factory(
            DefaultHttpDataSource.Factory(),
            sessionResolver,
        ),
) : DataSource.Factory {
    override fun createDataSource(): DataSource {
        return resolvingDataSource.createDataSource()
    }
}
