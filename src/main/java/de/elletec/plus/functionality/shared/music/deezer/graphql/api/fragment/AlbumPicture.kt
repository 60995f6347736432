/*
 * Holds the AlbumPicture fragment's result: an optional cover with its type name, id and two
 * nested fragment results.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * AlbumPicture Fragment
 */
public data class AlbumPicture(
  public val cover: Cover?,
) : Fragment.Data {
  public data class Cover(
    public val __typename: String,
    public val id: String,
    public val pictureUrls: PictureUrls,
    public val pictureFields: PictureFields,
  )
}
