package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatDataSource
import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatRepository
import de.elletec.plus.functionality.music.entities.HeartbeatStreamPurpose
import de.elletec.plus.functionality.music.entities.HeartbeatStreamType

import javax.inject.Singleton
import javax.inject.Inject

/**
 * Repository for providing data access on music heartbeat streams.
 * Implements [MusicPurposeManagedHeartbeatRepository]
 */
@Singleton
class MusicPurposeManagedHeartbeatRepositoryImpl @Inject constructor(
	private val musicPurposeManagedHeartbeatDataSource: MusicPurposeManagedHeartbeatDataSource
) : MusicPurposeManagedHeartbeatRepository {

	/**
	 * Delegates to [MusicPurposeManagedHeartbeatDataSource] for the given [streamPurpose] and [streamType].
	 * @param[streamPurpose] Target purpose of the heartbeat stream. [HeartbeatStreamPurpose]
	 * @param[streamType] Type of the heartbeat stream. [HeartbeatStreamType]
	 * */
	override suspend fun fetchHeartbeatStream(
		streamPurpose: HeartbeatStreamPurpose,
		streamType: HeartbeatStreamType
	) = musicPurposeManagedHeartbeatDataSource.fetchHeartbeatStream(streamPurpose, streamType)
}
