/*
 * Defines, as fixed Apollo Kotlin compiled selection trees, the fields that a podcast query
 * requests. The query asks for an editorial view named home of type PODCAST, with a page of
 * widgets, and for the user's podcast favorites. Small private field lists are nested into larger
 * ones through CompiledField selections and CompiledFragment type conditions, and the public
 * selections list at the bottom is the root. Kotlin runs object property initializers top to
 * bottom, so each list may only reference lists declared above it. The query reads four variables:
 * episodeImageSize, offset, take and isLoggedIn.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.selections.highlightBannerWidgetV2Selections
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections.EpisodeSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EditorialView
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoriteElementV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoritesV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLFloat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Widget
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElementContinue
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElementMediaProgress
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Widgets

/**
 * Holds only immutable lists. Several lists repeat identical field sets, such as the sized image
 * and the id-and-title pair. Each copy is its own list, so changing one shape means editing every
 * copy.
 */
public object GetWidgetsForPodcastsQuerySelections {
    /**
     * Requests the image in the size given by the episodeImageSize variable, with url non-null and
     * altText nullable. It serves the image of saved-favorite podcasts, while teaserEpisodeImage
     * and episodeImageSelections build the same shape separately.
     */
    private val episodeImage: List<CompiledSelection> = listOf(
        CompiledField.Builder("custom",
                ImageFormat.type
            )
            .arguments(       listOf(CompiledArgument.Builder("size", CompiledVariable("episodeImageSize")).build()))
            .selections(
            listOf(
                CompiledField.Builder("altText", GraphQLString.type).build(),
                CompiledField.Builder("url", GraphQLString.type.notNull()).build()
            ))
        .build()
    )

    /**
     * Same selection as firstFreeEpisodeSelections. Both reuse EpisodeSelections.fields, so
     * changing that list alters both widget types.
     */
    private val podcastEpisodeFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PodcastEpisode", listOf("PodcastEpisode")).selections(EpisodeSelections.fields).build()

    )

    /**
     * Only id and the nullable getsNotified flag are read for favorite podcasts, far less than the
     * widget podcasts request.
     */
    private val favoritePodcastFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("getsNotified", GraphQLBoolean.type).build()
    )

    /**
     * Podcast fields for elements of a SavedFavoriteWidget. firstFreeEpisode and image are
     * nullable, so a podcast without them still parses. When it is present, the episode is
     * narrowed through podcastEpisodeFragment. The list matches teaserPodcastFields field for
     * field.
     */
    private val podcastFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("type", MediaType.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("publisher", GraphQLString.type).build(),
        CompiledField.Builder("mediaTier", MediaTier.type.notNull()).build(),
        CompiledField.Builder("firstFreeEpisode", PodcastEpisode.type).selections(podcastEpisodeFragment).build(),
        CompiledField.Builder("image", UploadFile.type).selections(episodeImage).build()
    )

    /**
     * __typename comes before the Podcast fragment so the parser can check each WidgetElement
     * against the Podcast type condition. Elements of any other type keep only __typename.
     */
    private val podcastElementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Podcast", listOf("Podcast")).selections(podcastFields).build()
    )

    /**
     * Body of a SavedFavoriteWidget. elements is [WidgetElement]!, so the list itself must be
     * present, but single entries may be null.
     */
    private val savedFavoriteWidgetSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("elements",WidgetElement.type.list().notNull()).selections(podcastElementSelections).build()

    )

    /**
     * The same altText and url pair as inside episodeImage, reused here by teaserEpisodeImage.
     */
    private val thumbnailFields: List<CompiledField> = listOf(
        CompiledField.Builder("altText", GraphQLString.type).build(),
        CompiledField.Builder("url", GraphQLString.type.notNull()).build()
    )

    /**
     * The fragment for a teaser podcast's firstFreeEpisode. If the returned object is not a
     * PodcastEpisode, the EpisodeSelections fields are not applied and only __typename remains.
     */
    private val firstFreeEpisodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PodcastEpisode", listOf("PodcastEpisode")).selections(EpisodeSelections.fields).build()
    )

    /**
     * Reads the same episodeImageSize variable as the other two image selections, so podcast
     * images and episode images in one request always share one size.
     */
    private val teaserEpisodeImage: List<CompiledSelection> = listOf(
        CompiledField.Builder("custom",
                ImageFormat.type
            )
            .arguments(listOf(CompiledArgument.Builder("size", CompiledVariable("episodeImageSize")).build()))
        .selections(       thumbnailFields)
            .build()
    )

    /**
     * Podcast fields for TeaserWidget elements. Because they are kept in step with podcastFields
     * by hand, a field added to one list does not appear in the other.
     */
    private val teaserPodcastFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("type", MediaType.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("publisher", GraphQLString.type).build(),
        CompiledField.Builder("mediaTier", MediaTier.type.notNull()).build(),
        CompiledField.Builder("firstFreeEpisode", PodcastEpisode.type)
            .selections(firstFreeEpisodeSelections).build(),
        CompiledField.Builder("image", UploadFile.type)
            .selections(        teaserEpisodeImage)
            .build()
    )

    /**
     * Narrows each teaser element to Podcast in the same way as podcastElementSelections, but with
     * teaserPodcastFields underneath.
     */
    private val teaserPodcastSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Podcast", listOf("Podcast")).selections(teaserPodcastFields).build()

    )

    /**
     * The title, id and elements shape matches the saved-favorite widget. Only the podcast field
     * lists nested below differ.
     */
    private val teaserWidgetSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("elements", WidgetElement.type.list().notNull())
            .selections(teaserPodcastSelections)
            .build()
    )

    /**
     * Identifies the episode's parent podcast by id and title. The podcast field that uses this
     * list is non-null.
     */
    private val podcastSummaryFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build()
    )

    /**
     * The same id and title pair, used for nextEpisode, which is declared nullable and so may be
     * absent.
     */
    private val nextEpisodeSelections: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build()
    )

    /**
     * The altText and url pair again, here for episode images under continue elements.
     */
    private val episodeImageFields: List<CompiledField> = listOf(
        CompiledField.Builder("altText", GraphQLString.type).build(),
        CompiledField.Builder("url", GraphQLString.type.notNull()).build()
    )

    /**
     * The third copy of the sized image request, built from episodeImageFields and bound to
     * episodeImageSize.
     */
    private val episodeImageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("custom",
                ImageFormat.type
            ).arguments(
                listOf(CompiledArgument.Builder("size", CompiledVariable("episodeImageSize")).build())
            ).selections(
                episodeImageFields
            ).build()
    )

    /**
     * Progress state for a continue element. All four fields are declared non-null, so the
     * response must carry each of them.
     */
    private val progressFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("completed", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("progressAbsolute", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("progressRelative", GraphQLFloat.type.notNull()).build()
    )

    /**
     * A fuller episode view than favorites and teasers use. It adds duration, the parent podcast,
     * the next episode and the sized image.
     */
    private val progressEpisodeFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("type", MediaType.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("duration", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("mediaTier", MediaTier.type.notNull()).build(),
        CompiledField.Builder("podcast", Podcast.type.notNull()).selections(podcastSummaryFields).build(),
        CompiledField.Builder("nextEpisode", PodcastEpisode.type).selections(nextEpisodeSelections).build(),
        CompiledField.Builder("image", UploadFile.type).selections(episodeImageSelections).build()
    )

    /**
     * Pairs each episode with its progress. Both fields are non-null, so an element needs both to
     * parse.
     */
    private val progressEpisodeSelections: List<CompiledSelection> =  listOf(
        CompiledField.Builder("podcastEpisode", PodcastEpisode.type.notNull()).selections(progressEpisodeFields).build(),
        CompiledField.Builder("progress", WidgetElementMediaProgress.type.notNull()).selections(progressFields).build()
    )

    /**
     * Only elements typed PodcastEpisodeWithProgress get the episode and progress fields. Other
     * entries keep only __typename.
     */
    private val episodeWithProgressSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PodcastEpisodeWithProgress", listOf("PodcastEpisodeWithProgress")).selections(progressEpisodeSelections).build()
    )

    /**
     * Body of a WidgetContinue. Its elements are typed WidgetElementContinue instead of
     * WidgetElement. The list must be present, but its entries may be null.
     */
    private val widgetContinueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("elements", WidgetElementContinue.type.list().notNull()).selections(
                episodeWithProgressSelections
            ).build()
    )

    /**
     * Wraps the banner selections from highlightBannerWidgetV2Selections in a
     * HighlightBannerWidgetV2 fragment with its own __typename. widgetItemSelections places this
     * list inside a further fragment of the same type, so the banner fields apply only to items
     * whose __typename is HighlightBannerWidgetV2. Edits to the shared banner selections reach
     * this query too.
     */
    private val highlightBannerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("HighlightBannerWidgetV2", listOf("HighlightBannerWidgetV2")).selections(
                highlightBannerWidgetV2Selections.selections
            ).build()
    )

    /**
     * The dispatch point for the widget list. The parser compares each item's __typename with the
     * type conditions of the four fragments, and an item of any other type keeps just __typename.
     * Supporting a new widget type means adding a fragment here plus its selection list declared
     * above.
     */
    private val widgetItemSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("SavedFavoriteWidget", listOf("SavedFavoriteWidget")).selections(savedFavoriteWidgetSelections).build(),
        CompiledFragment.Builder("TeaserWidget", listOf("TeaserWidget")).selections(teaserWidgetSelections).build(),
        CompiledFragment.Builder("WidgetContinue", listOf("WidgetContinue")).selections(widgetContinueSelections).build(),
        CompiledFragment.Builder("HighlightBannerWidgetV2", listOf("HighlightBannerWidgetV2")).selections(highlightBannerSelections).build()
    )

    /**
     * items is [Widget]!, so the list must be present, but its entries may be null.
     */
    private val itemsField: List<CompiledField> = listOf(
        CompiledField.Builder("items", Widget.type.list().notNull()).selections(widgetItemSelections).build()
    )

    /**
     * The title is nullable. widgets takes the offset and take variables as arguments unchanged,
     * so any paging is decided by the caller's values for them, while the editorial view name and
     * type are fixed literals in selections.
     */
    private val editorialViewFields: List<CompiledField> = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("widgets", Widgets.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("offset", CompiledVariable("offset")).build(), CompiledArgument.Builder("take", CompiledVariable("take")).build()))
            .selections(itemsField).build()
    )

    /**
     * Narrows each favorite element to Podcast. Favorites of any other type keep only __typename.
     */
    private val favoritePodcastSelections: List<CompiledSelection> =  listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Podcast", listOf("Podcast")).selections(favoritePodcastFields).build()
    )

    /**
     * Unlike the widget element lists, elements here is a nullable list, so a favorites object
     * without elements still parses.
     */
    private val favoritesElements: List<CompiledField> = listOf(
        CompiledField.Builder("elements", FavoriteElementV3.type.list()).selections(favoritePodcastSelections).build()
    )

    /** Root selections of the query; the favorites are skipped unless the user is logged in. */
    public val selections: List<CompiledField> = listOf(
        CompiledField.Builder("editorialView", EditorialView.type.notNull())
            .arguments(
                listOf(CompiledArgument.Builder("name", "home").build(), CompiledArgument.Builder("type", "PODCAST").build())
            ).selections(editorialViewFields).build(),
        CompiledField.Builder("getFavoritesV3", FavoritesV3.type.notNull())
            .condition(listOf(CompiledCondition("isLoggedIn", false)))
            .arguments(listOf(CompiledArgument.Builder("contentType", "podcast").build()))
            .selections(favoritesElements).build()
    )
}
