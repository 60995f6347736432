/*
 * Describes the header data for an article: author, lead, standfirst and subhead text, page
 * number, reading time, section, tags and the content list. pageNumber, readingTimeInMinutes and
 * section are non-null, as is tags, a list whose entries are also non-null. The other four text
 * fields may be null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

public object MagazineArticleStageFragmentSelections {
  /**
   * Content items here select only type, with no __typename or type-specific fragments. No item
   * text reaches this fragment, and each item reports just its MagazineArticleContentType.
   */
  private val __defaultCase: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "type",
      type = MagazineArticleContentType.type.notNull()
    ).build()
  )

  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "author",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lead",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pageNumber",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "readingTimeInMinutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "section",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "standfirst",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subhead",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type =
          GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type =
          MagazineArticleContent.type.notNull().list().notNull()
    ).selections(__defaultCase).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}
