package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldImages

/**
 * Selection set for topic world teasers. It references no variables, so including it adds no
 * variables to the operation.
 */
public object TeaserTopicWorldV2Selections {
  /**
   * Both logo and thumbnail are read from the TopicWorldImages object. No argument is passed to
   * either field.
   */
  private val imageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "thumbnail",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c()
  )

  public val teaserFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "description",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).a("topicWorldDescription").c(),
    CompiledField.Builder(
      name = "image",
      type = CompiledGraphQL.b(TopicWorldImages.type)
    ).a("topicWorldImage").e(imageFields).c(),
    CompiledField.Builder(
      name = "path",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c()
  )
}
