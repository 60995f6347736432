/*
 * Holds a smart playlist as parsed from the GraphQL fragment: id, title, an optional subtitle and
 * cover, and tracks as edges whose optional nodes pair __typename with TrackFields, while a cover
 * joins PictureFields and PictureUrls.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

public data class SmartPlaylistFields(
  public val id: String,
  public val title: String,
  public val subTitle: String?,
  public val cover: Cover?,
  public val tracks: Tracks,
) : Fragment.Data {
  public data class Tracks(
    public val edges: List<Edge>,
  )

  public data class Edge(
    public val node: Node?,
  )

  public data class Node(
    public val __typename: String,
    public val trackFields: TrackFields,
  )

  public data class Cover(
    public val __typename: String,
    public val pictureFields: PictureFields,
    public val pictureUrls: PictureUrls,
  )
}
