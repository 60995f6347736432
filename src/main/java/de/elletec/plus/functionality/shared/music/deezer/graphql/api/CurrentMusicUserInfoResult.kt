/*
 * Maps the current-user query response to a MusicUser, returning null when the response has no me
 * field.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.MusicUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toMusicUser

internal suspend fun currentMusicUserInfoResult(
    data: GetUserInfoQuery.Data,
    errors: List<Error>
): MusicUser? = data.me?.toMusicUser()
