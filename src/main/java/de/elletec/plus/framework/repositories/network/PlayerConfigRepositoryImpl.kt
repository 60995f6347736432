/*
 * Fetches the player configuration for a content id from the watch GraphQL data source, with no
 * state besides that injected source.
 */
package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.functionality.player.mediaplayer.abstractions.PlayerConfigRepository
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigDeviceLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import javax.inject.Singleton

@Singleton
class PlayerConfigRepositoryImpl @Inject internal constructor(
    private val dataSource: WatchGraphQlDataSource,
) : PlayerConfigRepository {
    /**
     * The platform is passed as its typed value, but the device is converted with toString(). The
     * request therefore carries whatever that type's toString yields, which for an enum is its
     * constant name.
     */
    override fun getPlayerConfig(
        id: String,
        platform: PlayerConfigPlatformLocal,
        device: PlayerConfigDeviceLocal,
    ) = dataSource.getPlayerConfig(
        id = id,
        platform = platform,
        device = device.toString(),
    )
}
