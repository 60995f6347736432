/*
 * Describes, as an immutable tree of Apollo compiled selections, the full shape of the query that
 * loads a topic world by its path together with one page of its content elements. Small leaf lists
 * of fields come first and are composed upward into type-conditioned fragments and parent fields,
 * ending in the single public root list. Three operation variables feed the tree: path picks the
 * topic world, while offset and take pick the page of content. Every polymorphic entry, whether a
 * content element or a teaser item, starts with __typename so that one concrete-type fragment can
 * be matched to it. Apollo's runtime reads this tree, for example when its normalized cache writes
 * or reads records for the response.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.selections.highlightBannerV2Selections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.BrandNewSeasonEpisodesTeaser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaserListContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicArtist
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategories
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldBrandNewSeasonEpisodesTeaserListContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldContentV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatBasicSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatEpisodeSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMovieSelections

/**
 * Holds only vals, which Kotlin initializes in declaration order, so each list is declared after
 * every list it builds on; keep that order when adding or moving entries.
 */
public object TopicWorldContentByPathV2QuerySelections {
    /**
     * Page metadata for the content elements page; both fields are non-null, so the parser expects
     * hasNextPage and totalCount on every page. Used under the pageInfo field of
     * topicWorldElementsPageSelections.
     */
    private val pageInfoFields: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
    ).build(), CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
    ).build())

    /**
     * Content for a HighlightBannerV2 element: __typename again, plus a nested HighlightBannerV2
     * condition that pulls in the shared banner fragment's selections. topicWorldElementSelections
     * wraps it in a matching condition, so the banner fields apply only when the element's
     * __typename is HighlightBannerV2.
     */
    private val highlightBannerSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
            typeCondition = "HighlightBannerV2",
            possibleTypes = listOf("HighlightBannerV2")
    ).selections(highlightBannerV2Selections.selections).build())

    /**
     * Page metadata for the teaser list inside a MultiPurposeTeaserList element, with the same two
     * non-null fields as pageInfoFields; it sits under that list's own pageInfo, apart from the
     * outer elements page.
     */
    private val multiPurposePageInfoFields: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "hasNextPage",
                    type = GraphQLBoolean.type.notNull()
            ).build(), CompiledField.Builder(
                    name = "totalCount",
                    type = GraphQLInt.type.notNull()
            ).build())

    /**
     * Movie branch of a teaser item: __typename plus a Movie-only condition that applies the
     * shared movie teaser selections. teaserItemSelections wraps it in another Movie condition, so
     * both conditions test the same type.
     */
    private val movieSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie")
    ).selections(TeaserMovieSelections.movieSelections).build())

    /**
     * Format branch of a teaser item, built like movieSelections but with the basic format teaser
     * selections; only items whose __typename is Format receive these fields.
     */
    private val formatSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
    ).selections(TeaserFormatBasicSelections.selections).build())

    /**
     * url is nullable here, so a landscape artwork image without a URL still parses.
     */
    private val landscapeArtworkUrlField: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
    ).build())

    /**
     * Same nullable url selection, used for the portrait artwork.
     */
    private val portraitArtworkUrlField: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
    ).build())

    /**
     * Both artwork fields are nullable LiveEventImage objects, each reduced to its url; an event
     * may carry either orientation, both or neither.
     */
    private val artworkSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "artworkLandscape",
            type = LiveEventImage.type
    ).selections(landscapeArtworkUrlField).build(), CompiledField.Builder(
            name = "artworkPortrait",
            type = LiveEventImage.type
    ).selections(portraitArtworkUrlField).build())

    /**
     * Fields of a LiveEvent teaser item. Every scalar here is declared non-null, so the parser
     * expects a value for each of them, including all three stream times. images is returned under
     * the response key liveEventImages; under GraphQL's field-merging rules it could not share the
     * key images with the LiveTvProgramTeaser images, whose type and subfields differ.
     */
    private val liveEventSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "eventSubCategory",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "requiredPermission",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "streamStart",
            type = DateTime.type.notNull()
    ).build(), CompiledField.Builder(
            name = "streamEnd",
            type = DateTime.type.notNull()
    ).build(), CompiledField.Builder(
            name = "displayStreamStart",
            type = DateTime.type.notNull()
    ).build(), CompiledField.Builder(
            name = "images",
            type = LiveEventImages.type.notNull()
    ).alias("liveEventImages").selections(artworkSelections).build())

    /**
     * Episode branch of a teaser item: __typename plus an Episode-only condition that applies the
     * shared episode teaser selections.
     */
    private val episodeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode")
    ).selections(TeaserFormatEpisodeSelections.selections).build())

    /**
     * Category title is nullable, so a category without a title is still kept in items.
     */
    private val categoryItemTitleSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type
            ).build())

    /**
     * items is a non-null list whose entries may be null: the list itself must be present, but it
     * can be empty or hold null entries.
     */
    private val categoryItemsSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "items",
            type = PodcastCategory.type.list().notNull()
    ).selections(categoryItemTitleSelections).build())

    /**
     * The image URL is required once the xlarge format exists.
     */
    private val imageUrlSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
    ).build())

    /**
     * Only the xlarge format is requested; the format object is nullable, so an image lacking that
     * size yields null instead of a URL.
     */
    private val imageXlargeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "xlarge",
            type = ImageFormat.type
    ).selections(imageUrlSelections).build())

    /**
     * Fields of a Podcast teaser item. categories and mediaTier are required while image is
     * nullable, so a podcast without an uploaded image still fits this shape. image keeps its
     * plain response key because PodcastEpisode selects image with the same UploadFile type and
     * the same xlarge.url path, which GraphQL allows to merge.
     */
    private val podcastSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "categories",
            type = PodcastCategories.type.notNull()
    ).selections(categoryItemsSelections).build(), CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull()
    ).build(), CompiledField.Builder(
            name = "image",
            type = UploadFile.type
    ).selections(imageXlargeSelections).build())

    /**
     * Nullable title of each category of the podcast an episode belongs to.
     */
    private val podcastCategoryItemTitleSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type
            ).build())

    /**
     * Same nullability as categoryItemsSelections: a required list with nullable entries, each
     * reduced to its title.
     */
    private val podcastCategoryItemsSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "items",
                    type = PodcastCategory.type.list().notNull()
            ).selections(podcastCategoryItemTitleSelections).build())

    /**
     * From an episode's parent podcast only the categories are fetched, not its id, title or
     * image.
     */
    private val podcastCategoriesSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "categories",
                    type = PodcastCategories.type.notNull()
            ).selections(podcastCategoryItemsSelections).build())

    /**
     * Required URL of the episode image in xlarge size.
     */
    private val episodeImageUrlSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
    ).build())

    /**
     * Nullable xlarge format of the episode image; null when that size does not exist.
     */
    private val episodeImageXlargeSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "xlarge",
                    type = ImageFormat.type
            ).selections(episodeImageUrlSelections).build())

    /**
     * Fields of a PodcastEpisode teaser item. The nested podcast is required and contributes only
     * its categories. image is nullable and keeps the plain image key, which fits because the
     * Podcast fragment's image has the same type and subfields.
     */
    private val podcastEpisodeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "podcast",
            type = Podcast.type.notNull()
    ).selections(podcastCategoriesSelections).build(), CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull()
    ).build(), CompiledField.Builder(
            name = "image",
            type = UploadFile.type
    ).selections(episodeImageXlargeSelections).build())

    /**
     * Station data for a live TV program: whether it is premium and its channel type, both
     * required.
     */
    private val channelSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "isPremium",
            type = GraphQLBoolean.type.notNull()
    ).build(), CompiledField.Builder(
            name = "channelType",
            type = ChannelType.type.notNull()
    ).build())

    /**
     * portraitUrl and landscapeUrl are required while logoUrl is optional, so a station image set
     * without a logo still parses.
     */
    private val logoVariantSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "portraitUrl",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "landscapeUrl",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "logoUrl",
            type = GraphQLString.type
    ).build())

    /**
     * Fields of a LiveTvProgramTeaser item: identity, texts, required start and end times and the
     * station. images is returned under liveTvImages; its ExternalImages type and URL subfields
     * differ from the LiveEvent images, so the two cannot share the response key images on one
     * teaser item.
     */
    private val liveTvProgramSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "startTime",
            type = DateTime.type.notNull()
    ).build(), CompiledField.Builder(
            name = "endTime",
            type = DateTime.type.notNull()
    ).build(), CompiledField.Builder(
            name = "station",
            type = LiveTvStation.type.notNull()
    ).selections(channelSelections).build(), CompiledField.Builder(
            name = "images",
            type = ExternalImages.type.notNull()
    ).alias("liveTvImages").selections(logoVariantSelections).build())

    /**
     * Required size and url of one music album image.
     */
    private val visualsSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "size",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
    ).build())

    /**
     * Only the artist's required name is read for an album.
     */
    private val musicArtistNameSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "name",
                    type = GraphQLString.type.notNull()
            ).build())

    /**
     * Fields of a MusicAlbum teaser item. images is a nullable list of non-null entries: the whole
     * list may be null, but when present no entry is null. artist is nullable, so an album without
     * an artist still parses.
     */
    private val musicAlbumSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list()
    ).selections(visualsSelections).build(), CompiledField.Builder(
            name = "artist",
            type = MusicArtist.type
    ).selections(musicArtistNameSelections).build())

    /**
     * Required size and url for each artist image.
     */
    private val musicArtistImageSizeUrlSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "size",
                    type = GraphQLString.type.notNull()
            ).build(), CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type.notNull()
            ).build())

    /**
     * Fields of a MusicArtist teaser item. images has the same type and subfields as the album's,
     * which lets both keep the plain images key on one teaser item.
     */
    private val musicArtistSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list()
    ).selections(musicArtistImageSizeUrlSelections).build())

    /**
     * Required size and url for each playlist image.
     */
    private val musicPlaylistImageSizeUrlSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "size",
                    type = GraphQLString.type.notNull()
            ).build(), CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type.notNull()
            ).build())

    /**
     * Fields of a MusicPlaylist teaser item: the required tracksCount on top of the id, title and
     * images shape shared with the other music types.
     */
    private val musicPlaylistSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "tracksCount",
            type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list()
    ).selections(musicPlaylistImageSizeUrlSelections).build())

    /**
     * Required size and url for each radio image.
     */
    private val musicRadioImageSizeUrlSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "size",
                    type = GraphQLString.type.notNull()
            ).build(), CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type.notNull()
            ).build())

    /**
     * Fields of a MusicRadio teaser item; besides title it requests the required name and
     * artistName strings.
     */
    private val musicRadioSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list()
    ).selections(musicRadioImageSizeUrlSelections).build(), CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "artistName",
            type = GraphQLString.type.notNull()
    ).build())

    /**
     * logo is nullable and thumbnail is required, so a topic world teaser always carries a
     * thumbnail string.
     */
    private val topicWorldImageSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "logo",
            type = GraphQLString.type
    ).build(), CompiledField.Builder(
            name = "thumbnail",
            type = GraphQLString.type.notNull()
    ).build())

    /**
     * Fields of a TopicWorldV2 teaser item with required id, path and title. image is aliased to
     * topicWorldImage because its TopicWorldImages type with logo and thumbnail differs from the
     * UploadFile image picked by the podcast fragments on the same item.
     */
    private val topicWorldV2Selections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
            name = "path",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
            name = "image",
            type = TopicWorldImages.type.notNull()
    ).alias("topicWorldImage").selections(topicWorldImageSelections).build())

    /**
     * Polymorphic content of one multi-purpose teaser. __typename is read first, and each of the
     * twelve conditions lists a single distinct type, so at most one applies; for example an item
     * with __typename MusicRadio gets only the musicRadioSelections fields. An item of a type not
     * listed here parses with nothing but its __typename.
     */
    private val teaserItemSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie")
    ).selections(movieSelections).build(), CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
    ).selections(formatSelections).build(), CompiledFragment.Builder(
            typeCondition = "LiveEvent",
            possibleTypes = listOf("LiveEvent")
    ).selections(liveEventSelections).build(), CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode")
    ).selections(episodeSelections).build(), CompiledFragment.Builder(
            typeCondition = "Podcast",
            possibleTypes = listOf("Podcast")
    ).selections(podcastSelections).build(), CompiledFragment.Builder(
            typeCondition = "PodcastEpisode",
            possibleTypes = listOf("PodcastEpisode")
    ).selections(podcastEpisodeSelections).build(), CompiledFragment.Builder(
            typeCondition = "LiveTvProgramTeaser",
            possibleTypes = listOf("LiveTvProgramTeaser")
    ).selections(liveTvProgramSelections).build(), CompiledFragment.Builder(
            typeCondition = "MusicAlbum",
            possibleTypes = listOf("MusicAlbum")
    ).selections(musicAlbumSelections).build(), CompiledFragment.Builder(
            typeCondition = "MusicArtist",
            possibleTypes = listOf("MusicArtist")
    ).selections(musicArtistSelections).build(), CompiledFragment.Builder(
            typeCondition = "MusicPlaylist",
            possibleTypes = listOf("MusicPlaylist")
    ).selections(musicPlaylistSelections).build(), CompiledFragment.Builder(
            typeCondition = "MusicRadio",
            possibleTypes = listOf("MusicRadio")
    ).selections(musicRadioSelections).build(), CompiledFragment.Builder(
            typeCondition = "TopicWorldV2",
            possibleTypes = listOf("TopicWorldV2")
    ).selections(topicWorldV2Selections).build())

    /**
     * Body of a multi-purpose teaser list: its own page info and the items. items is a required
     * list whose entries may be null, so readers of the items must allow null entries.
     */
    private val multiPurposeTeaserListSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "pageInfo",
                    type = PageInfo.type.notNull()
            ).selections(multiPurposePageInfoFields).build(), CompiledField.Builder(
                    name = "items",
                    type = MultiPurposeTeaser.type.list().notNull()
            ).selections(teaserItemSelections).build())

    /**
     * Fields of a MultiPurposeTeaserList element: required id and title, then the required content
     * object holding the paged teasers.
     */
    private val multiPurposeTeaserListContentSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            ).build(), CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull()
            ).build(), CompiledField.Builder(
                    name = "content",
                    type = MultiPurposeTeaserListContent.type.notNull()
            ).selections(multiPurposeTeaserListSelections).build())

    /**
     * Episode teaser of a brand-new-season list: __typename plus an Episode-only condition
     * applying the shared episode teaser selections.
     */
    private val episodeTeaserSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode")
    ).selections(TeaserFormatEpisodeSelections.selections).build())

    /**
     * Wraps episodeTeaserSelections in a further Episode condition, so an item gets the episode
     * fields only when its __typename is Episode; any other item type yields just __typename.
     */
    private val brandNewSeasonEpisodeItemSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(), CompiledFragment.Builder(
                    typeCondition = "Episode",
                    possibleTypes = listOf("Episode")
            ).selections(episodeTeaserSelections).build())

    /**
     * items is a required list of BrandNewSeasonEpisodesTeaser entries, each of which may be null.
     */
    private val brandNewSeasonEpisodesSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "items",
                    type = BrandNewSeasonEpisodesTeaser.type.list().notNull()
            ).selections(brandNewSeasonEpisodeItemSelections).build())

    /**
     * Fields of a TopicWorldBrandNewSeasonEpisodesTeaserList element: required id, title and
     * content with its items list; unlike the multi-purpose list its content selects no pageInfo.
     */
    private val topicWorldBrandNewSeasonEpisodesTeaserListSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            ).build(), CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull()
            ).build(), CompiledField.Builder(
                    name = "content",
                    type = TopicWorldBrandNewSeasonEpisodesTeaserListContent.type.notNull()
            ).selections(brandNewSeasonEpisodesSelections).build())

    /**
     * One content element of the topic world. After __typename, at most one of three conditions
     * matches: HighlightBannerV2, MultiPurposeTeaserList or
     * TopicWorldBrandNewSeasonEpisodesTeaserList. An element of any other type parses with only
     * its __typename, so code reading the elements has to cope with entries that carry no other
     * fields.
     */
    private val topicWorldElementSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
            typeCondition = "HighlightBannerV2",
            possibleTypes = listOf("HighlightBannerV2")
    ).selections(highlightBannerSelections).build(), CompiledFragment.Builder(
            typeCondition = "MultiPurposeTeaserList",
            possibleTypes = listOf("MultiPurposeTeaserList")
    ).selections(multiPurposeTeaserListContentSelections).build(), CompiledFragment.Builder(
            typeCondition = "TopicWorldBrandNewSeasonEpisodesTeaserList",
            possibleTypes = listOf("TopicWorldBrandNewSeasonEpisodesTeaserList")
    ).selections(topicWorldBrandNewSeasonEpisodesTeaserListSelections).build())

    /**
     * One page of content elements. elements is a required list of required entries, so neither
     * the list nor any element may be null, unlike the nullable entries of the teaser lists nested
     * inside it. pageInfo describes this same page.
     */
    private val topicWorldElementsPageSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "pageInfo",
                    type = PageInfo.type.notNull()
            ).selections(pageInfoFields).build(), CompiledField.Builder(
                    name = "elements",
                    type = ContentElement.type.notNull().list().notNull()
            ).selections(topicWorldElementSelections).build())

    /**
     * content takes its offset and take arguments from operation variables of the same names,
     * which the query must declare. Apollo's normalized cache folds argument values into the field
     * key, so offset 0 with take 10 and offset 10 with take 10 are kept as two separate content
     * fields of the topic world record.
     */
    private val topicWorldContentSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "content",
                    type = TopicWorldContentV2.type.notNull()
            ).arguments(listOf(CompiledArgument.Builder(
                    name = "offset",
                    value = CompiledVariable("offset")
            ).build(), CompiledArgument.Builder(
                    name = "take",
                    value = CompiledVariable("take")
            ).build())).selections(topicWorldElementsPageSelections).build())

    /**
     * Root field: topicWorldByPathV2 resolves the topic world for the path variable and is
     * declared non-null, so the response must contain it; the paged content is selected beneath
     * it.
     */
    private val topicWorldContentByPathSelections: List<CompiledSelection> =
            listOf(CompiledField.Builder(
                    name = "topicWorldByPathV2",
                    type = TopicWorldV2.type.notNull()
            ).arguments(listOf(CompiledArgument.Builder(
                    name = "path",
                    value = CompiledVariable("path")
            ).build())).selections(topicWorldContentSelections).build())

    /**
     * The only public member, exposing the root list built above; every private list in this
     * object reaches the query shape only through it.
     */
    public val __TopicWorldContentByPathV2Query: List<CompiledSelection> =
            topicWorldContentByPathSelections
}
