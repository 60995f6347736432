/*
 * Loads one complete magazine article by rrn for display. The document spreads six fragments over
 * magazineArticle. The response adapter fills one fragment object per spread next to __typename,
 * so callers read fields such as magazineArticleBaseFragment.title. The variables adapter writes
 * rrn into the request. The nested fragment definitions travel in the same string, because the
 * server needs every fragment the query uses.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineArticleQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineArticleQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineArticleQuerySelections

/**
 * Equality and hashing follow rrn alone, so queries for different articles never compare equal.
 */
data class GetMagazineArticleQuery(
    val rrn: String
) : Query<GetMagazineArticleQuery.Data> {
    override fun adapter(): Adapter<Data> = GetMagazineArticleQuery_ResponseAdapter.Data.obj()
    override fun document(): String = Companion.document()
    /**
     * Constant for every rrn. Only the serialized variables differ between requests for different
     * articles.
     */
    override fun id(): String = "03c6d1a3d29b384128cb5d000383f20b0aac1568f881c1c289a58ac1eb119f87"
    override fun name(): String = "GetMagazineArticle"

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
            ).selections(GetMagazineArticleQuerySelections.selections)
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    GetMagazineArticleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    companion object {
        // GraphQL has no recursive fragments, so content depth is fixed by this text.
        // ContentFragment covers leaf blocks. RecursiveContentFragment opens one level of children
        // for boxes, lists and recipes. Recipe children pass through MagazineRecipeContentFragment
        // one level further. For example, content[0] is a Recipe, its child is an IngredientList,
        // and that child's children are Ingredient texts: three levels, with nothing deeper
        // fetched. The issue is selected twice, aliased as articleParent for brand detail and
        // plainly as issue for its article list, so each gets its own object.
        fun document(): String = "query GetMagazineArticle(\$rrn: ID!) { magazineArticle(rrn: \$rrn) { __typename ...MagazineArticleBaseFragment ...MagazineArticleStageFragment ...MagazineArticleImageFragment ...MagazineArticleParentFragment ...MagazineArticleDataFragment ...MagazineArticleIssuesFragment } }  fragment MagazineArticleBaseFragment on MagazineArticle { rrn title publication publicationDate preview teaserText readingTimeInMinutes publicationEndDate }  fragment MagazineArticleStageFragment on MagazineArticle { author lead pageNumber readingTimeInMinutes section standfirst subhead tags content { type } }  fragment MagazineArticleImageFragment on MagazineArticle { articleImage: image }  fragment MagazineArticleBrandDetailFragment on MagazineBrand { rrn name limited logoVariants { darkMode lightMode svg svgColorless } }  fragment MagazineArticleIssueDetailFragment on MagazineIssue { rrn brand { __typename ...MagazineArticleBrandDetailFragment } }  fragment MagazineArticleParentFragment on MagazineArticle { articleParent: issue { __typename ...MagazineArticleIssueDetailFragment } }  fragment ContentFragment on MagazineArticleContent { __typename type ... on MagazineArticleByline { text } ... on MagazineArticleCallout { text } ... on MagazineArticleHeadline { text } ... on MagazineArticleImage { url credit caption } ... on MagazineArticleParagraph { text } ... on MagazineArticlePullQuote { credit text } ... on MagazineArticleSubhead { text } ... on MagazineArticleRecipeIngredient { text } ... on MagazineArticleRecipeStep { text } }  fragment MagazineRecipeContentFragment on MagazineArticleContent { __typename type ... on MagazineArticleRecipeIngredientList { children { __typename ...ContentFragment } } ... on MagazineArticleRecipeStepList { children { __typename ...ContentFragment } } }  fragment RecursiveContentFragment on MagazineArticleContent { __typename type ... on MagazineArticleBox { children { __typename ...ContentFragment } } ... on MagazineArticleList { children { __typename ...ContentFragment } } ... on MagazineArticleRecipe { children { __typename ...MagazineRecipeContentFragment ...ContentFragment } } }  fragment MagazineArticleDataFragment on MagazineArticle { content { __typename ...ContentFragment ...RecursiveContentFragment ...MagazineRecipeContentFragment } }  fragment MagazineIssueArticlesFragment on MagazineIssue { articles { issueArticleItems: items { __typename ...MagazineArticleBaseFragment ...MagazineArticleStageFragment ...MagazineArticleImageFragment } } }  fragment MagazineArticleIssuesFragment on MagazineArticle { issue { __typename ...MagazineIssueArticlesFragment } }"
    }

    data class Data(
        val magazineArticle: MagazineArticle
    ) : Query.Data

    data class MagazineArticle(
        val __typename: String,
        val magazineArticleBaseFragment: MagazineArticleBaseFragment,
        val magazineArticleStageFragment: MagazineArticleStageFragment,
        val magazineArticleImageFragment: MagazineArticleImageFragment,
        val magazineArticleParentFragment: MagazineArticleParentFragment,
        val magazineArticleDataFragment: MagazineArticleDataFragment,
        val magazineArticleIssuesFragment: MagazineArticleIssuesFragment
    )
}
