/*
 * Carries an artist's id, name and three optional image sizes as a Parcelable value that Android
 * can place in a Bundle.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class ArtistSearchResult(
  public val artistId: String,
  public val artistName: String,
  public val artistImageSmall: String?,
  public val artistImageMedium: String?,
  public val artistImageLarge: String?,
) : Parcelable
