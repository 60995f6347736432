/*
 * Contract for the on-device store of view progress, where each entry carries a sync flag; reads
 * cover the active profile, and sync status is changed per rrn.
 */
package de.elletec.plus.functionality.player.mediaprogress.abstractions

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import kotlinx.coroutines.flow.Flow

interface OfflineMediaProgressRepository {
	suspend fun storeMediaProgress(
		progress: MediaEventViewProgress,
		isSynced: Boolean,
	)

	suspend fun getUnsyncedMediaViewProgressForActiveProfile(): List<MediaEventViewProgress>

	suspend fun getStoredMediaViewProgressForActiveProfile(): List<MediaEventViewProgress>

	suspend fun updateMediaProgressSyncStatus(
		rrn: String,
		newSyncStatus: Boolean,
	)

	fun getStoredMediaViewProgressForActiveProfileFlow(): Flow<List<MediaEventViewProgress>>
}
