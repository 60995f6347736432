/*
 * Converts between the parcelable search result and the Artist entity, mapping the three image
 * fields to and from MusicPictures.
 */
@file:JvmName("ArtistSearchResultKt")

package de.elletec.plus.ui.mobile.music.selectartist.search

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.MusicPictures

public fun ArtistSearchResult.toArtist(): Artist = Artist(
  artistId,
  artistName,
  pictures = MusicPictures(
    small = artistImageSmall,
    medium = artistImageMedium,
    large = artistImageLarge,
  ),
  false,
)

/**
 * A null pictures object yields null for all three image fields.
 */
public fun Artist.toArtistSearchResult(): ArtistSearchResult = ArtistSearchResult(
  id,
  name,
  pictures?.small,
  pictures?.medium,
  pictures?.large,
)
