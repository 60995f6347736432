package de.elletec.plus.functionality.player.mediaprogress.abstractions

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import kotlinx.coroutines.flow.Flow

interface RemoteMediaProgressRepository {
	fun getMediaProgress(mediaId: String): Flow<Any>

	/**
	 * mediaIds names the items whose progress is requested under parentId.
	 */
	fun getMediaProgressForParent(
		parentId: String,
		mediaIds: List<String>,
	): Flow<Any>

	fun storeMediaProgress(progress: MediaEventViewProgress): Flow<Any>
}
