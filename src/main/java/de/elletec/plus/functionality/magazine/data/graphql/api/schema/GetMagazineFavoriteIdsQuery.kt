/*
 * Defines a GraphQL query that fetches a page of magazine favorites, taking an optional filter and
 * optional paging input, and models the JSON reply as nested data classes. The Apollo runtime
 * takes the query text, name and id from this class, writes the two inputs through the variables
 * adapter, and parses the reply into Data through the response adapter. Each favorite item carries
 * __typename and rrn, and its type-specific fields sit in the nullable onMagazineArticle or
 * onMagazineIssue objects.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineFavoriteIdsQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineFavoriteIdsQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineFavoriteIdsQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFavoriteFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazinePagingInput

/**
 * With Apollo, Optional.Absent leaves the variable out of the request, while
 * Optional.Present(null) sends an explicit null, so the defaults send neither input.
 */
class GetMagazineFavoriteIdsQuery(
  filter: Optional<MagazineFavoriteFilterInput?> = Optional.Absent,
  magazinePaging: Optional<MagazinePagingInput?> = Optional.Absent
) : Query<GetMagazineFavoriteIdsQuery.Data> {
  val filter: Optional<MagazineFavoriteFilterInput?>
  val magazinePaging: Optional<MagazinePagingInput?>
  init {
    this.filter = filter
    this.magazinePaging = magazinePaging
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "GetMagazineFavoriteIds"

  /**
   * Fixed identifier string handed to the Apollo runtime for this operation; it is opaque and must
   * stay paired with OPERATION_DOCUMENT.
   */
  override fun id(): String = "325d832a8b2445edc23866e7028876f55cefee25e3d2b07825e65ad46c649b69"

  override fun adapter(): Adapter<Data> = GetMagazineFavoriteIdsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = GetMagazineFavoriteIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Builds the compiled field tree rooted at the schema Query type with the favorites selections,
   * which Apollo uses to walk the response for its cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
    .selections(GetMagazineFavoriteIdsQuerySelections.favoritesSelections)
    .build()

  /**
   * Two queries are equal exactly when both inputs compare equal, so instances built with the same
   * filter and paging are treated as the same request.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetMagazineFavoriteIdsQuery) return false
    if (filter != other.filter) return false
    if (magazinePaging != other.magazinePaging) return false
    return true
  }

  /**
   * Mixes both inputs in the order equals checks them; for example, a filter hash of 2 and a
   * paging hash of 5 give 2 * 31 + 5 = 67.
   */
  override fun hashCode(): Int = filter.hashCode() * 31 + magazinePaging.hashCode()

  override fun toString(): String =
      "GetMagazineFavoriteIdsQuery(filter=$filter, magazinePaging=$magazinePaging)"

  data class Data(
    val magazineFavorites: MagazineFavorites
  ) : Query.Data

  /**
   * The list comes from the aliased items field, and its entries may be null.
   */
  data class MagazineFavorites(
    val paginationInfo: PaginationInfo,
    val magazineFavoritesItems: List<MagazineFavoritesItem?>
  )

  data class PaginationInfo(
    val limit: Int,
    val offset: Int,
    val totalCount: Int
  )

  data class MagazineFavoritesItem(
    val __typename: String,
    val rrn: String,
    val onMagazineArticle: OnMagazineArticle?,
    val onMagazineIssue: OnMagazineIssue?
  )

  /**
   * imageUrl holds the article's image field under an alias.
   */
  data class OnMagazineArticle(
    val rrn: String,
    val favorite: Boolean?,
    val description: String?,
    val imageUrl: String?,
    val preview: Boolean,
    val publication: String,
    val publicationDate: String,
    val publicationEndDate: String?,
    val teaserText: String?,
    val title: String,
    val issue: Issue
  )

  data class Issue(
    val brand: Brand,
    val rrn: String,
    val title: String,
    val image: String,
    val publication: String
  )

  data class Brand(
    val logoVariants: LogoVariants,
    val rrn: String,
    val name: String,
    val description: String,
    val categories: List<String?>
  )

  data class LogoVariants(
    val darkMode: String,
    val lightMode: String
  )

  data class OnMagazineIssue(
    val favorite: Boolean?,
    val id: String,
    val path: String,
    val rrn: String,
    val image: String,
    val description: String?,
    val publicationDate: String,
    val publicationEndDate: String?,
    val title: String,
    val publication: String,
    val brand: Brand1
  )

  /**
   * This class is separate from Brand because the issue branch selects other fields, with no
   * description and default in place of lightMode.
   */
  data class Brand1(
    val logoVariants: LogoVariants1,
    val rrn: String,
    val name: String,
    val categories: List<String?>
  )

  data class LogoVariants1(
    val darkMode: String,
    val default: String
  )

  companion object {
    // The getter returns the text on each access; both \$ and ${'$'} put a literal dollar sign
    // before the variable names.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetMagazineFavoriteIds(\$filter: MagazineFavoriteFilterInput, \$magazinePaging: MagazinePagingInput) { magazineFavorites(filter: ${'$'}filter, magazinePaging: ${'$'}magazinePaging) { paginationInfo { limit offset totalCount } magazineFavoritesItems: items { __typename rrn ... on MagazineArticle { rrn favorite description imageUrl: image preview publication publicationDate publicationEndDate teaserText title issue { brand { logoVariants { darkMode lightMode } rrn name description categories } rrn title image publication } } ... on MagazineIssue { favorite id path rrn image description publicationDate publicationEndDate title publication brand { logoVariants { darkMode default } rrn name categories } } } } }"
  }
}
