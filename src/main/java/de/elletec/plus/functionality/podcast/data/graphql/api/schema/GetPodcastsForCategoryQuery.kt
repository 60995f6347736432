/*
 * Defines a paged GraphQL query that fetches one podcast category together with a slice of its
 * podcasts, and maps the response into typed objects. The four constructor values become query
 * variables through the variables adapter. The response adapter then builds Data, a
 * PodcastCategory that pairs the category's own fragment fields with a Podcasts page of items and
 * pageInfo. rootField() supplies the compiled selection tree for podcastCategory.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastsForCategoryQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastsForCategoryQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastCategoryFragment
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetPodcastsForCategoryQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName

/**
 * offset and take are passed unchanged to podcasts(offset:, take:). coverImageSize does not filter
 * the list; it is only used as the size argument for each podcast's image.custom field inside
 * PodcastFragment.
 */
public data class GetPodcastsForCategoryQuery(
  public val id: String,
  public val coverImageSize: ImageFormatName,
  public val offset: Int,
  public val take: Int,
) : Query<GetPodcastsForCategoryQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // All four properties are written as JSON variables whose names match $id, $coverImageSize,
    // $offset and $take in the document.
    GetPodcastsForCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      GetPodcastsForCategoryQuery_ResponseAdapter.Data.obj()

  /**
   * The root field "data" has the Query type, and its selections are the ones compiled for
   * podcastCategory.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data", 
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
    .selections(
      GetPodcastsForCategoryQuerySelections.podcastCategorySelections
    )
    .build()
  }

  public data class Data(
    public val podcastCategory: PodcastCategory,
  ) : Query.Data

  /**
   * podcastCategoryFragment carries the id and title selected by PodcastCategoryFragment, parsed
   * from the same JSON object as podcasts.
   */
  public data class PodcastCategory(
    public val __typename: String,
    public val podcasts: Podcasts,
    public val podcastCategoryFragment: PodcastCategoryFragment,
  )

  public data class Podcasts(
    public val items: List<Item?>,
    public val pageInfo: PageInfo,
  )

  /**
   * Each non-null entry wraps its PodcastFragment fields; entries in the items list may be null.
   */
  public data class Item(
    public val __typename: String,
    public val podcastFragment: PodcastFragment,
  )

  /**
   * totalCount and hasNextPage come straight from the server and are not derived from the items
   * received.
   */
  public data class PageInfo(
    public val totalCount: Int,
    public val hasNextPage: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "8d2e2fdf3128c229e86079a79fd151ef5f3036eadbaef170cca3696709c92dab"

    /**
     * Besides the query itself, the text defines PodcastCategoryFragment and PodcastFragment, and
     * PodcastFragment reads $coverImageSize from the enclosing query's variables.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetPodcastsForCategory(\$id: ID!, \$coverImageSize: ImageFormatName!, \$offset: Int!, \$take: Int!) { podcastCategory(id: \$id) { __typename ...PodcastCategoryFragment podcasts(offset: \$offset, take: \$take) { items { __typename ...PodcastFragment } pageInfo { totalCount hasNextPage } } } }  fragment PodcastCategoryFragment on PodcastCategory { id title }  fragment PodcastFragment on Podcast { id description title publisher type mediaTier image { custom(size: \$coverImageSize) { altText url } } }"

    public const val OPERATION_NAME: String = "GetPodcastsForCategory"
  }
}
