/*
 * Bundles a playlist item with the player and remote configuration used to play it.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.model.meta.PlayerConfig

data class ContentMediaTag(
	val playlistItem: PlayerPlayListItem,
	val playerConfig: PlayerConfig,
	val remoteConfig: RemoteConfig,
)
