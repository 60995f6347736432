/*
 * Describes one GraphQL query that fetches a magazine issue by its path, together with its image,
 * brand and article list, for the Apollo client. The Apollo runtime reads the operation text, name
 * and id from this class. It writes the single path variable through the variables adapter and
 * parses the JSON reply with the response adapter into Data. The one issue object in Data holds a
 * model for each of the four spread fragments, and rootField supplies the same selection tree in
 * compiled form for the normalized cache.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineIssueByPathQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineIssueByPathQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineIssueByPathQuerySelections

data class GetMagazineIssueByPathQuery(
  val path: String
) : Query<GetMagazineIssueByPathQuery.Data> {
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = GetMagazineIssueByPathQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetMagazineIssueByPathQuerySelections.getPathField()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMagazineIssueByPathQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val magazineIssueByPath: MagazineIssueByPath
  ) : Query.Data

  companion object {
    /**
     * Fixed identifier returned by id(), paired with this exact query text.
     */
    const val OPERATION_ID: String =
        "f18ca13915afb607d9fc3b894045f5a2daeeaeb20641b66a7c8e12ae9bb9d140"

    const val OPERATION_NAME: String = "GetMagazineIssueByPath"

    /**
     * Each ${'$'} puts a literal dollar sign before path rather than starting a Kotlin template.
     * MagazineArticleBrandDetailFragment is never spread at the top level but must still be sent,
     * because MagazineArticleIssueDetailFragment spreads it. The aliases issueImageNullable,
     * articleImage and issueArticleItems are the keys the response adapter reads, so renaming one
     * here breaks parsing.
     */
    val QUERY_DOCUMENT: String
      get() = "query GetMagazineIssueByPath(${'$'}path: String!) { magazineIssueByPath(path: ${'$'}path) { __typename ...MagazineIssueBaseFragment ...MagazineIssueImageFragment ...MagazineArticleIssueDetailFragment ...MagazineIssueArticlesFragment } }  fragment MagazineIssueBaseFragment on MagazineIssue { rrn title image description publication publicationDate publicationEndDate }  fragment MagazineIssueImageFragment on MagazineIssue { issueImageNullable: image }  fragment MagazineArticleBrandDetailFragment on MagazineBrand { rrn name limited logoVariants { darkMode lightMode svg svgColorless } }  fragment MagazineArticleIssueDetailFragment on MagazineIssue { rrn brand { __typename ...MagazineArticleBrandDetailFragment } }  fragment MagazineArticleBaseFragment on MagazineArticle { rrn title publication publicationDate preview teaserText readingTimeInMinutes publicationEndDate }  fragment MagazineArticleStageFragment on MagazineArticle { author lead pageNumber readingTimeInMinutes section standfirst subhead tags content { type } }  fragment MagazineArticleImageFragment on MagazineArticle { articleImage: image }  fragment MagazineIssueArticlesFragment on MagazineIssue { articles { issueArticleItems: items { __typename ...MagazineArticleBaseFragment ...MagazineArticleStageFragment ...MagazineArticleImageFragment } } }"
  }

  /**
   * All four fragments are declared on MagazineIssue, the type that magazineIssueByPath itself
   * returns, so each one always applies and none of these fields is nullable. The query text
   * requests __typename to support that fragment matching.
   */
  data class MagazineIssueByPath(
    val __typename: String,
    val magazineIssueBaseFragment: MagazineIssueBaseFragment,
    val magazineIssueImageFragment: MagazineIssueImageFragment,
    val magazineArticleIssueDetailFragment: MagazineArticleIssueDetailFragment,
    val magazineIssueArticlesFragment: MagazineIssueArticlesFragment
  )
}
