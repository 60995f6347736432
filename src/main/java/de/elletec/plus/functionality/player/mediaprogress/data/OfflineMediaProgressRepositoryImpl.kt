/*
 * Implements the offline progress store over a local datasource and scopes every read and write to
 * one profile id. That id is the id of the first value of the profile flow, read again on each
 * call. When that value is null, writes return without storing. Stored rows are turned into
 * MediaEventViewProgress by a private extension.
 */
package de.elletec.plus.functionality.player.mediaprogress.data

import de.elletec.plus.framework.ds.room.mediaprogress.LocalOfflineMediaProgressDatasource
import de.elletec.plus.framework.ds.room.mediaprogress.OfflineMediaEventViewProgressDB
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class OfflineMediaProgressRepositoryImpl @Inject constructor(
	private val offlineMediaProgressDatasource: LocalOfflineMediaProgressDatasource,
	localProfileDataSource: LocalProfileDataSource,
) : OfflineMediaProgressRepository {
	/**
	 * This keeps the flow itself rather than a value, so each call reads the profile id current at
	 * that moment.
	 */
	private val activeProfileFlow = localProfileDataSource.observeProfiles()

	/**
	 * This filters again on every list the datasource emits. The profile id is fetched once per
	 * row, so a list of 3 rows reads the profile flow 3 times.
	 */
	override fun getStoredMediaViewProgressForActiveProfileFlow(): Flow<List<MediaEventViewProgress>> =
		offlineMediaProgressDatasource.observeStoredMediaProgress().map { offlineMediaEventViewProgressDBS ->
			offlineMediaEventViewProgressDBS
				.filter { db -> db.personalizationId == activeProfileFlow.first()?.id }
				.map { it.toMediaEventViewProgress() }
		}

	/**
	 * This uses the same filtering as the flow variant, but over a one-shot list of the rows the
	 * datasource returns as unsynced.
	 */
	override suspend fun getUnsyncedMediaViewProgressForActiveProfile(): List<MediaEventViewProgress> =
		offlineMediaProgressDatasource.getUnsyncedMediaProgress()
			.filter { db -> db.personalizationId == activeProfileFlow.first()?.id }
			.map { it.toMediaEventViewProgress() }

	override suspend fun getStoredMediaViewProgressForActiveProfile(): List<MediaEventViewProgress> =
		offlineMediaProgressDatasource.getStoredMediaProgress()
			.filter { db -> db.personalizationId == activeProfileFlow.first()?.id }
			.map { it.toMediaEventViewProgress() }

	override suspend fun updateMediaProgressSyncStatus(
		rrn: String,
		newIsSynced: Boolean,
	) {
		// firstOrNull also returns early when the profile flow completes without emitting. The
		// update is keyed by the profile id together with the rrn.
		val activeProfileId = activeProfileFlow.firstOrNull()?.id ?: return

		offlineMediaProgressDatasource.updateSyncStatus(activeProfileId, rrn, newIsSynced)
	}

	override suspend fun storeMediaProgress(
		progress: MediaEventViewProgress,
		isSynced: Boolean,
	) {
		// With no profile id the progress is dropped without an error, so nothing is stored for
		// later sync.
		val activeProfileId = activeProfileFlow.first()?.id ?: return

		offlineMediaProgressDatasource.storeMediaProgress(activeProfileId, progress, isSynced)
	}

	/**
	 * completed is set to false for every row read back, and the other fields are copied one to
	 * one.
	 */
	private fun OfflineMediaEventViewProgressDB.toMediaEventViewProgress() =
		MediaEventViewProgress(
			rrn = this.rrn,
			parentRrn = this.parentRrn,
			progressRelative = this.progressRelative,
			progressAbsolute = this.progressAbsolute,
			contentSource = this.contentSource,
			completed = false,
		)
}
