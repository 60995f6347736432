/*
 * Defines a GraphQL query that fetches one magazine brand by its rrn, along with its issues and
 * logo data. Apollo writes the rrn through serializeVariables, sends the text from document()
 * under name() and id(), and parses the reply through the response adapter into Data.
 * MagazineBrand holds each fragment as its own typed view of the same brand object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineBrandQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineBrandQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineBrandQuerySelections

/**
 * Being a data class, two queries with the same rrn compare equal. rrn is the only variable and
 * fills the non-null ID argument.
 */
data class GetMagazineBrandQuery(val rrn: String) : Query<GetMagazineBrandQuery.Data> {

  companion object {

    fun document(): String {
      // The text defines every fragment it reaches, including those spread only inside
      // MagazineBrandIssuesFragment and MagazineIssueParentFragment. The aliases
      // issueImageNullable, brandIssues and brandIssueItems become the JSON keys the parsed result
      // is read under.
      return "query GetMagazineBrand(\$rrn: ID!) { magazineBrand(rrn: \$rrn) { __typename ...MagazineBrandBaseFragment ...MagazineBrandIssuesFragment ...MagazineArticleBrandDetailFragment } }  fragment MagazineBrandBaseFragment on MagazineBrand { rrn name cadence categories description favorite limited logoVariants { darkMode lightMode svg svgColorless } visuals { landscapeSuperWide landscapeWide portrait } }  fragment MagazineIssueBaseFragment on MagazineIssue { rrn title image description publication publicationDate publicationEndDate }  fragment MagazineIssueParentFragment on MagazineIssue { brand { __typename ...MagazineBrandBaseFragment } }  fragment MagazineIssueImageFragment on MagazineIssue { issueImageNullable: image }  fragment MagazineArticleBrandDetailFragment on MagazineBrand { rrn name limited logoVariants { darkMode lightMode svg svgColorless } }  fragment MagazineArticleIssueDetailFragment on MagazineIssue { rrn brand { __typename ...MagazineArticleBrandDetailFragment } }  fragment MagazineBrandIssuesFragment on MagazineBrand { brandIssues: issues { brandIssueItems: items { __typename ...MagazineIssueBaseFragment ...MagazineIssueParentFragment ...MagazineIssueImageFragment ...MagazineArticleIssueDetailFragment } } }"
    }
  }

  override fun adapter(): Adapter<GetMagazineBrandQuery.Data> {
    return GetMagazineBrandQuery_ResponseAdapter.Data.obj()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMagazineBrandQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = Companion.document()

  /**
   * Returns the same fixed identifier whatever the rrn value is.
   */
  override fun id(): String = "630c23bfaaf2303f0628a9cb96829a2264488cb3c0c55c7f536980c16c79155b"

  override fun name(): String = "GetMagazineBrand"

  /**
   * The selection tree starts at the schema's Query type and reuses the generated selections for
   * this operation.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    ).selections(
        selections = GetMagazineBrandQuerySelections.selections
    ).build()
  }

  data class Data(val magazineBrand: MagazineBrand) : Query.Data

  /**
   * All three fragments are declared on MagazineBrand itself, so each is non-null and filled from
   * the same JSON object. __typename is requested before the spreads.
   */
  data class MagazineBrand(
    val __typename: String,
    val magazineBrandBaseFragment: MagazineBrandBaseFragment,
    val magazineBrandIssuesFragment: MagazineBrandIssuesFragment,
    val magazineArticleBrandDetailFragment: MagazineArticleBrandDetailFragment,
  )
}
