/*
 * Describes a page of the current user's made-for-me items: me, then the madeForMe connection,
 * then pageInfo and edges, then node. A node is either a Flow or a SmartTracklist, and its
 * __typename decides which of two inline fragments applies; both fragments select the same id,
 * title, subTitle and cover field objects. The cover picture is read through two Picture fragments
 * whose fields are merged. Vals initialise top to bottom, so each list has to follow the fields it
 * references, and only __root is public.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.PictureFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.PictureUrlsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.MadeForMe
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Picture
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserMadeForMeConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUserMadeForMeConnectionEdge

internal object GetSmartTrackPlaylistsQuerySelections {
  private val __hasNextPage = CompiledField.Builder(
    name = "hasNextPage", 
    type = GraphQLBoolean.type.notNull()
  ).build() 
  
  private val __hasPreviousPage = CompiledField.Builder(
    name = "hasPreviousPage", 
    type = GraphQLBoolean.type.notNull()
  ).build() 
  
  private val __startCursor = CompiledField.Builder(
    name = "startCursor", 
    type = GraphQLString.type
  ).build() 
  
  private val __endCursor = CompiledField.Builder(
    name = "endCursor", 
    type = GraphQLString.type
  ).build() 
  
  /**
   * Here hasNextPage is listed before hasPreviousPage, but the same four pageInfo fields are
   * selected as in the other paginated queries.
   */
  private val pageInfo: List<CompiledSelection> = listOf(__hasNextPage, __hasPreviousPage,
      __startCursor, __endCursor)

  private val __pageInfo = CompiledField.Builder(
    name = "pageInfo", 
    type = PageInfo.type.notNull()
  ).selections(
    selections = pageInfo
  ).build() 

  private val __typename = CompiledField.Builder(
    name = "__typename", 
    type = GraphQLString.type.notNull()
  ).build() 

  /**
   * __on1 and __on2 share the Picture condition, so a Picture cover receives the fields of both
   * PictureFieldsSelections and PictureUrlsSelections; __typename is what that condition is
   * checked against.
   */
  private val onPicture: List<CompiledSelection> = PictureFieldsSelections.selections
  
  private val __on1 = CompiledFragment.Builder(
    typeCondition = "Picture",
    possibleTypes = listOf("Picture", )
  ).selections(
    selections = onPicture
  ).build() 
  
  private val onPicture1: List<CompiledSelection> = PictureUrlsSelections.selections
  
  private val __on2 = CompiledFragment.Builder(
    typeCondition = "Picture",
    possibleTypes = listOf("Picture", )
  ).selections(
    selections = onPicture1
  ).build() 
  
  private val cover: List<CompiledSelection> = listOf(__typename, __on1, __on2)

  private val __cover = CompiledField.Builder(
    name = "cover", 
    type = Picture.type
  ).selections(
    selections = cover
  ).build() 
  
  private val __id = CompiledField.Builder(
    name = "id", 
    type = GraphQLID.type.notNull()
  ).build() 
  
  private val __title = CompiledField.Builder(
    name = "title", 
    type = GraphQLString.type.notNull()
  ).build() 
  
  private val __subTitle = CompiledField.Builder(
    name = "subTitle", 
    type = GraphQLString.type
  ).build() 
  
  /**
   * onFlow and onSmartTracklist reference the same field instances, so changing __id, __title,
   * __subTitle or __cover changes both branches at once.
   */
  private val onFlow: List<CompiledSelection> = listOf(__id, __title, __subTitle, __cover)

  private val __on3 = CompiledFragment.Builder(
    typeCondition = "Flow",
    possibleTypes = listOf("Flow", )
  ).selections(
    selections = onFlow
  ).build() 
  
  private val onSmartTracklist: List<CompiledSelection> = listOf(__id, __title, __subTitle, __cover)

  private val __on4 = CompiledFragment.Builder(
    typeCondition = "SmartTracklist",
    possibleTypes = listOf("SmartTracklist", )
  ).selections(
    selections = onSmartTracklist
  ).build() 
  
  /**
   * With __typename equal to Flow only __on3 applies, and with SmartTracklist only __on4. Any
   * other typename matches neither fragment and leaves just __typename.
   */
  private val node: List<CompiledSelection> = listOf(__typename, __on3, __on4)

  private val __node = CompiledField.Builder(
    name = "node", 
    type = MadeForMe.type
  ).selections(
    selections = node
  ).build() 
  
  private val edges: List<CompiledSelection> = listOf(__node)

  /**
   * Reads as [PrivateUserMadeForMeConnectionEdge!]!: the list and each edge are non-null, while
   * node may be null.
   */
  private val __edges = CompiledField.Builder(
    name = "edges", 
    type = PrivateUserMadeForMeConnectionEdge.type.notNull().list().notNull()
  ).selections(
    selections = edges
  ).build() 
  
  private val madeForMe: List<CompiledSelection> = listOf(__pageInfo, __edges)

  /**
   * first is bound to a variable that is also named first, unlike the batchSize used by the other
   * paginated queries. after takes cursor, so a page's endCursor can be fed back for the next
   * page.
   */
  private val __madeForMe = CompiledField.Builder(
    name = "madeForMe", 
    type = PrivateUserMadeForMeConnection.type.notNull()
  ).arguments(
    arguments = listOf(
      CompiledArgument.Builder(
        name = "after", 
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "first", 
        value = CompiledVariable("first")
      ).build()
    )
  ).selections(
    selections = madeForMe
  ).build() 
  
  private val me: List<CompiledSelection> = listOf(__madeForMe)

  /**
   * me is nullable, so when it comes back null the whole madeForMe subtree is absent rather than
   * an empty connection.
   */
  private val __me = CompiledField.Builder(
    name = "me", 
    type = PrivateUser.type
  ).selections(
    selections = me
  ).build() 
  
  val __root: List<CompiledSelection> = listOf(__me)
}
