/*
 * Converts a GetTrackLyrics query result into Lyrics through the mapLyrics extension on the
 * response data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Lyrics
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapLyrics

private suspend fun deezerGraphQlDataSourceImplGetTrackLyrics1(data: GetTrackLyricsQuery.Data, errors: List<Error>?): Lyrics =
    data.mapLyrics()
