/*
 * Declares the topic world teaser fragment's selections for Apollo: scalar teaser fields plus a
 * nested image object whose logo and thumbnail come from imageFields. imageFields is declared
 * first so that it is initialised before teaserFields uses it.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldImages
import com.apollographql.apollo3.api.notNull

public object TeaserTopicWorldV2Selections {
  private val imageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * description and image come back under the aliases topicWorldDescription and topicWorldImage.
   * The image object and its thumbnail are non-null, while logo may be null.
   */
  public val teaserFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).alias("topicWorldDescription").build(),
    CompiledField.Builder(
      name = "image",
      type = TopicWorldImages.type.notNull()
    ).alias("topicWorldImage").selections(imageFields).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
