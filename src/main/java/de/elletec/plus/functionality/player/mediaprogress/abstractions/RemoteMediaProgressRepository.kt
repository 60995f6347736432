/*
 * Contract for progress held on the server: reading one media id, reading several media ids under
 * a parent id, and writing one entry, each reported as a flow of LoadEvent values.
 */
package de.elletec.plus.functionality.player.mediaprogress.abstractions

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface RemoteMediaProgressRepository {
	fun getMediaProgress(mediaId: String): Flow<LoadEvent<MediaProgress>>

	fun getMediaProgressForParent(
		parentId: String,
		mediaIds: List<String>,
	): Flow<LoadEvent<List<MediaProgress>>>

	fun storeMediaProgress(progress: MediaEventViewProgress): Flow<LoadEvent<Unit>>
}
