/*
 * Keeps the rolls left unplayed for a single playlist item in player preferences. setUnplayed
 * stores the item id together with the list, and getUnplayedOrNull returns that list only when
 * asked about the same item.
 */
package de.cyletra.vp2gen.zenvotor

import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.zenvotor.model.ZenvotorRoll

internal class ZenvotorUnplayedRollsRepository(
    private val preferences: PlayerPreferences
) {

    suspend fun getUnplayedOrNull(playlistItemId: String): List<ZenvotorRoll>? {
        val lastLockedItemId = preferences.itemIdOfLastLockedContentByZenvotor

        // A missing or different stored id gives null, so rolls saved for another item are never
        // returned.
        if (lastLockedItemId != playlistItemId) return null

        return preferences.getZenvotorRollsUnplayed()
    }

    suspend fun setUnplayed(playlistItemId: String, unplayedRolls: List<ZenvotorRoll>) {
        preferences.setZenvotorPlaylistIdemId(playlistItemId)
        preferences.setZenvotorRollsUnplayed(unplayedRolls)
    }
}
