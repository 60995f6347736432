/*
 * Describes, as a tree of Apollo compiled selections, the response shape of the podcast-details
 * query. The query returns a single non-null podcast, looked up by the podcastId variable, with
 * its metadata, categories, cover image, a list of episodes and its first free episode. The init
 * block builds the private lists leaf-first and nests them into one another, so podcastSelections
 * ends up referencing the whole subtree. rootFields is the only public member; it wraps that
 * subtree, and Apollo walks it when it writes this query's data into a normalized cache or reads
 * it back. The notNull marks state which values the schema guarantees.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections.EpisodeSelections
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections.ExclusiveEpisodesSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategories
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeOrder
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodes
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

/**
 * Holds no mutable state. Each list is assigned exactly once when the object is first accessed,
 * and Kotlin object initialization runs only once per class loader.
 */
object GetPodcastDetailsQuerySelections {
    /**
     * Leaf fields of one category, used as the element selection of the categories items list.
     * Only id and orderWeight are non-null; title, canonicalPath and canonicalUrl may each be
     * null.
     */
    private val categoryFields: List<CompiledField>

    private val categoriesSelections: List<CompiledField>

    private val imageFields: List<CompiledField>

    private val imageSelections: List<CompiledField>

    private val pageInfoFields: List<CompiledField>

    /**
     * Selection for each item of the episodes list: __typename plus a type-conditioned fragment.
     * It is typed as CompiledSelection rather than CompiledField because it mixes a field with a
     * fragment.
     */
    private val episodeFragmentSelections: List<CompiledSelection>

    private val episodesFields: List<CompiledField>

    /**
     * Built the same way as episodeFragmentSelections but held as a separate list, so changing one
     * leaves the other as it is.
     */
    private val firstFreeEpisodeSelections: List<CompiledSelection>

    private val podcastSelections: List<CompiledSelection>

    /**
     * Assignments in this block run top to bottom, and each list may only reference lists assigned
     * above it. Referencing a later one would read it before it is set. The block as a whole runs
     * before rootFields is initialized because rootFields is declared after it.
     */
    init {
        categoryFields =
          listOf(
            CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
            CompiledField.Builder(name = "title", type = GraphQLString.type).build(),
            CompiledField.Builder(name = "canonicalPath", type = GraphQLString.type).build(),
            CompiledField.Builder(name = "canonicalUrl", type = GraphQLString.type).build(),
            CompiledField.Builder(name = "orderWeight", type = GraphQLInt.type.notNull()).build(),
          )

        // The categories object exposes only an items list. The list itself is non-null, but its
        // elements are not marked notNull, so individual null entries are allowed.
        categoriesSelections =
          listOf(
            CompiledField.Builder(
              name = "items",
              type = PodcastCategory.type.list().notNull(),
            ).selections(categoryFields).build(),
          )

        // Image leaf fields. url is non-null whenever the custom image object is present; altText
        // may be null.
        imageFields = listOf(
            CompiledField.Builder(
                name = "altText",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "url",
                type = GraphQLString.type.notNull(),
            ).build(),
        )

        // The cover image is requested through custom, whose size argument is bound to the
        // coverImageSize variable; its value is looked up in the operation's variables when the
        // field is resolved. Because the size is an argument of the field, images fetched with two
        // different sizes are kept as separate field entries in a normalized cache. Both custom
        // and its parent image are nullable, so a podcast without a cover still yields a result.
        imageSelections =
            listOf(
                CompiledField.Builder(
                    name = "custom",
                    type = ImageFormat.type,
                ).arguments(
                    listOf(
                        CompiledArgument.Builder(
                            name = "size",
                            value = CompiledVariable("coverImageSize"),
                        ).build(),
                    ),
                ).selections(
                    selections = imageFields,
                ).build(),
            )

        // Paging metadata read alongside the episode items. Both hasNextPage and totalCount are
        // non-null, so a caller can always tell whether more episodes exist beyond those returned.
        pageInfoFields =
            listOf(
                CompiledField.Builder(
                    name = "hasNextPage",
                    type = GraphQLBoolean.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "totalCount",
                    type = GraphQLInt.type.notNull(),
                ).build(),
            )

        // __typename is selected next to the fragment so each item's concrete type can be checked
        // against possibleTypes. Only items whose typename is PodcastEpisode get the
        // EpisodeSelections fields merged in; for any other type, only __typename is read.
        episodeFragmentSelections =
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "PodcastEpisode",
                    possibleTypes = listOf(
                        "PodcastEpisode",
                    ),
                ).selections(
                    selections = EpisodeSelections.fields,
                ).build(),
            )

        // Used for the episodes field, which carries no arguments here, so the podcast has a
        // single argument-free episodes entry. Its items list is non-null but may hold null
        // elements, and each element goes through the episode fragment above.
        episodesFields =
            listOf(
                CompiledField.Builder(
                    name = "pageInfo",
                    type = PageInfo.type.notNull(),
                ).selections(
                    selections = pageInfoFields,
                ).build(),
                CompiledField.Builder(
                    name = "items",
                    type = PodcastEpisode.type.list().notNull(),
                ).selections(
                    selections = episodeFragmentSelections,
                ).build(),
            )

        // Applied to the nullable firstFreeEpisode field, so a podcast without such an episode
        // simply has null there. Each non-null value is read through the same PodcastEpisode
        // fragment used for the episode items.
        firstFreeEpisodeSelections =
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "PodcastEpisode",
                    possibleTypes = listOf(
                        "PodcastEpisode",
                    ),
                ).selections(
                    selections = EpisodeSelections.fields,
                ).build(),
            )

        // The podcast's own selection. It starts with __typename and the
        // ExclusiveEpisodesSelections fragment, which applies only when the typename is Podcast,
        // followed by plain fields that are always read. Fields from the fragment and from this
        // list that share a response name are merged under GraphQL field merging. Of the plain
        // fields, only getsNotified, publisher, image and firstFreeEpisode are nullable.
        podcastSelections =
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "Podcast",
                    possibleTypes = listOf(
                        "Podcast",
                    ),
                ).selections(
                    selections = ExclusiveEpisodesSelections.fields,
                ).build(),
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "description",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "categories",
                    type = PodcastCategories.type.notNull(),
                ).selections(
                    selections = categoriesSelections
                ).build(),
                CompiledField.Builder(
                    name = "getsNotified",
                    type = GraphQLBoolean.type,
                ).build(),
                CompiledField.Builder(
                    name = "numberOfEpisodes",
                    type = GraphQLInt.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "publisher",
                    type = GraphQLString.type,
                ).build(),
                CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "type",
                    type = MediaType.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "mediaTier",
                    type = MediaTier.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "canonicalUrl",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "episodeOrder",
                    type = PodcastEpisodeOrder.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "image",
                    type = UploadFile.type,
                ).selections(
                    selections = imageSelections,
                ).build(),
                CompiledField.Builder(
                    name = "episodes",
                    type = PodcastEpisodes.type.notNull(),
                ).selections(
                    selections = episodesFields,
                ).build(),
                CompiledField.Builder(
                    name = "firstFreeEpisode",
                    type = PodcastEpisode.type,
                ).selections(
                    selections = firstFreeEpisodeSelections,
                ).build(),
            )
    }

    /**
     * Root of the tree: the non-null podcast field, with its id argument bound to the podcastId
     * variable. It is declared after the init block so that its initializer runs once
     * podcastSelections is assigned. Moving it above the block would make it read that list before
     * assignment.
     */
    val rootFields: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "podcast",
                type = Podcast.type.notNull(),
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("podcastId"),
                    ).build(),
                ),
            ).selections(
                selections = podcastSelections,
            ).build(),
        )
}
