/*
 * Describes one GraphQL query for the Apollo Kotlin runtime that loads a magazine issue, selected
 * by its rrn, together with its brand and articles. Apollo calls serializeVariables to put rrn
 * into the request, sends the text from document() or the id(), and reads the data object through
 * adapter() into Data. Data holds one MagazineIssue made of the typename plus four fragment
 * objects. rootField gives Apollo the compiled selection tree it uses for its normalized cache.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineIssueQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineIssueQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineIssueQuerySelections

/**
 * Get magazine issue with all related data including brand and articles.
 */
data class GetMagazineIssueQuery(
  /** Issue identifier */
  val rrn: String
) : Query<GetMagazineIssueQuery.Data> {
  /**
   * obj() wraps the data adapter so it reads a whole JSON object, and each fragment field of
   * MagazineIssue is filled from that same issue object rather than from a nested key.
   */
  override fun adapter(): Adapter<Data> = GetMagazineIssueQuery_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's rrn as the only variable, matching the non-null $rrn: ID! declared in
   * queryDocument.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetMagazineIssueQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this
  )

  override fun document(): String = queryDocument()

  /**
   * The selections here must mirror the selection set in queryDocument so that cache reads and
   * writes line up with the parsed Data.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetMagazineIssueQuerySelections.getIssueField())
      .build()

  /**
   * Fixed identifier that Apollo can send in place of the document text when persisted queries are
   * used.
   */
  override fun id(): String = "a56173829d6c7fa77d97486d0a1bef2f392ab7cf89eb79811f7a386cf8739b70"

  /**
   * Matches the operation name written after the query keyword in queryDocument.
   */
  override fun name(): String = "GetMagazineIssue"

  /**
   * Get magazine issue with all related data including brand and articles.
   */
  data class Data(
    /** Get a specific magazine issue by its rrn. */
    val magazineIssue: MagazineIssue
  ) : Query.Data

  /**
   * Because fragments flatten onto one object, rrn is read by both the base and issue-detail
   * fragments, and image is read twice, once as image and once under the alias issueImageNullable.
   */
  data class MagazineIssue(
    val __typename: String,
    val magazineIssueBaseFragment: MagazineIssueBaseFragment,
    val magazineIssueImageFragment: MagazineIssueImageFragment,
    val magazineArticleIssueDetailFragment: MagazineArticleIssueDetailFragment,
    val magazineIssueArticlesFragment: MagazineIssueArticlesFragment
  )

  companion object {
    /**
     * The document defines every fragment it uses, including the brand and three article fragments
     * that are spread only inside other fragments, since a server rejects a spread of an undefined
     * fragment; the ${'$'} template emits a literal dollar sign.
     */
    fun queryDocument(): String = "query GetMagazineIssue(${'$'}rrn: ID!) { magazineIssue(rrn: ${'$'}rrn) { __typename ...MagazineIssueBaseFragment ...MagazineIssueImageFragment ...MagazineArticleIssueDetailFragment ...MagazineIssueArticlesFragment } }  fragment MagazineIssueBaseFragment on MagazineIssue { rrn title image description publication publicationDate publicationEndDate }  fragment MagazineIssueImageFragment on MagazineIssue { issueImageNullable: image }  fragment MagazineArticleBrandDetailFragment on MagazineBrand { rrn name limited logoVariants { darkMode lightMode svg svgColorless } }  fragment MagazineArticleIssueDetailFragment on MagazineIssue { rrn brand { __typename ...MagazineArticleBrandDetailFragment } }  fragment MagazineArticleBaseFragment on MagazineArticle { rrn title publication publicationDate preview teaserText readingTimeInMinutes publicationEndDate }  fragment MagazineArticleStageFragment on MagazineArticle { author lead pageNumber readingTimeInMinutes section standfirst subhead tags content { type } }  fragment MagazineArticleImageFragment on MagazineArticle { articleImage: image }  fragment MagazineIssueArticlesFragment on MagazineIssue { articles { issueArticleItems: items { __typename ...MagazineArticleBaseFragment ...MagazineArticleStageFragment ...MagazineArticleImageFragment } } }"
  }
}
