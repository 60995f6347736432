/*
 * Describes the GetMagazineArticleByPath query, which loads one magazine article by its path. The
 * path becomes the $path variable. The document spreads five article fragments onto the single
 * magazineArticleByPath object, and the response adapter parses that object into
 * MagazineArticleByPath, so each fragment gets its own typed view of the same JSON. Unlike the
 * other two operations here, the document is a property getter, so document() reads
 * Companion.document instead of calling a function.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineArticleByPathQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineArticleByPathQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineArticleByPathQuerySelections

data class GetMagazineArticleByPathQuery(
  val path: kotlin.String
) : com.apollographql.apollo3.api.Query<GetMagazineArticleByPathQuery.Data> {
  /**
   * obj() wraps the Data adapter so that it reads the top-level data JSON object.
   */
  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = GetMagazineArticleByPathQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
  ) = GetMagazineArticleByPathQuery_VariablesAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = this)

  override fun document(): kotlin.String = Companion.document
  /**
   * Selection tree rooted at the schema's Query type; Apollo's normalized cache uses it to store
   * and read this result, so it must list the same fields as the document.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetMagazineArticleByPathQuerySelections.selections).build()

  override fun id(): kotlin.String = "b77c724797151a4b0adcb993c9ec22aec9644a4bcd1cc1305ac6f8e38e328b3a"
  override fun name(): kotlin.String = "GetMagazineArticleByPath"

  /**
   * magazineArticleByPath is non-nullable here, so a Data value always carries an article.
   */
  data class Data(
    val magazineArticleByPath: GetMagazineArticleByPathQuery.MagazineArticleByPath
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * All five fragments are read from the one response object, next to __typename; each property is
   * a separate typed view of that object, not a nested JSON value.
   */
  data class MagazineArticleByPath(
    val __typename: kotlin.String,
    val magazineArticleBaseFragment: MagazineArticleBaseFragment,
    val magazineArticleStageFragment: MagazineArticleStageFragment,
    val magazineArticleImageFragment: MagazineArticleImageFragment,
    val magazineArticleParentFragment: MagazineArticleParentFragment,
    val magazineArticleDataFragment: MagazineArticleDataFragment
  )

  companion object {
    /**
     * Every fragment that the spreads reach is appended, including the brand, issue and content
     * helpers that are only referenced indirectly, because GraphQL rejects a document that spreads
     * an undefined fragment. The aliases matter: image and issue arrive as articleImage and
     * articleParent. The fragments also bound how deep content is fetched. Top-level content gets
     * the ContentFragment fields. Boxes, lists and recipes add one level of children. Ingredient
     * or step lists inside a recipe add a second level. Anything nested deeper is not requested.
     */
    val document: kotlin.String
      get() = "query GetMagazineArticleByPath(\$path: String!) { magazineArticleByPath(path: \$path) { __typename ...MagazineArticleBaseFragment ...MagazineArticleStageFragment ...MagazineArticleImageFragment ...MagazineArticleParentFragment ...MagazineArticleDataFragment } }  fragment MagazineArticleBaseFragment on MagazineArticle { rrn title publication publicationDate preview teaserText readingTimeInMinutes publicationEndDate }  fragment MagazineArticleStageFragment on MagazineArticle { author lead pageNumber readingTimeInMinutes section standfirst subhead tags content { type } }  fragment MagazineArticleImageFragment on MagazineArticle { articleImage: image }  fragment MagazineArticleBrandDetailFragment on MagazineBrand { rrn name limited logoVariants { darkMode lightMode svg svgColorless } }  fragment MagazineArticleIssueDetailFragment on MagazineIssue { rrn brand { __typename ...MagazineArticleBrandDetailFragment } }  fragment MagazineArticleParentFragment on MagazineArticle { articleParent: issue { __typename ...MagazineArticleIssueDetailFragment } }  fragment ContentFragment on MagazineArticleContent { __typename type ... on MagazineArticleByline { text } ... on MagazineArticleCallout { text } ... on MagazineArticleHeadline { text } ... on MagazineArticleImage { url credit caption } ... on MagazineArticleParagraph { text } ... on MagazineArticlePullQuote { credit text } ... on MagazineArticleSubhead { text } ... on MagazineArticleRecipeIngredient { text } ... on MagazineArticleRecipeStep { text } }  fragment MagazineRecipeContentFragment on MagazineArticleContent { __typename type ... on MagazineArticleRecipeIngredientList { children { __typename ...ContentFragment } } ... on MagazineArticleRecipeStepList { children { __typename ...ContentFragment } } }  fragment RecursiveContentFragment on MagazineArticleContent { __typename type ... on MagazineArticleBox { children { __typename ...ContentFragment } } ... on MagazineArticleList { children { __typename ...ContentFragment } } ... on MagazineArticleRecipe { children { __typename ...MagazineRecipeContentFragment ...ContentFragment } } }  fragment MagazineArticleDataFragment on MagazineArticle { content { __typename ...ContentFragment ...RecursiveContentFragment ...MagazineRecipeContentFragment } }"
  }
}
