package de.cyletra.vp2gen.zenvotor

import de.cyletra.vp2gen.core.player.PlayerPreferences

/**
 * Utility class for handling played rolls. It uses the player preferences to hold sets of the
 * played rolls for the content item that was last locked by Zenvotor. When rolls are marked as
 * played for a different content item, the stored rolls are reset first.
 */
class ZenvotorPlayedRollsRepository(
		private val preferences: PlayerPreferences
) {

	/**
	 * Reset happens before the new id is stored. Stored rolls therefore never belong to an id
	 * other than the stored one.
	 */
	private suspend fun setCurrentPlaylistItemIdAndResetPlayedRollsIfIsNewId(contentId: String) {
		if (preferences.itemIdOfLastLockedContentByZenvotor == contentId) return

		preferences.resetRolls()
		preferences.setZenvotorPlaylistIdemId(contentId)
	}

	fun getPlayedAdSlots(contentId: String): Set<Int> {
		// Asking about other content returns an empty set and leaves the stored rolls untouched.
		// Only writes reset them.
		if (contentId != preferences.itemIdOfLastLockedContentByZenvotor) return emptySet()
		return preferences.zenvotorRollsPlayed
	}

	suspend fun getPlayedNonLinearAdSlots(contentId: String): Set<Int> {
		if (contentId != preferences.itemIdOfLastLockedContentByZenvotor) return emptySet()
		return preferences.getZenvotorNonLinearRollsPlayed()
	}

	suspend fun setAdSlotAsPlayed(contentId: String, groupIndex: Int) {
		setCurrentPlaylistItemIdAndResetPlayedRollsIfIsNewId(contentId = contentId)
		preferences.addZenvotorRollAsPlayed(groupIndex)
	}

	suspend fun setNonLinearAdSlotAsPlayed(contentId: String, groupIndex: Int) {
		setCurrentPlaylistItemIdAndResetPlayedRollsIfIsNewId(contentId = contentId)
		preferences.addZenvotorNonLinearRollAsPlayed(groupIndex)
	}

}
