/*
 * Describes the full response shape of a topicWorldByPath query as a tree of Apollo
 * CompiledSelection lists. The tree covers the topic world's own fields and images, then its
 * teaser lists, then each list's items. Items are polymorphic and are matched by __typename to one
 * of sixteen per-type fragments. Data flows down from the root: topicWorldByPath takes the path
 * variable, its content holds elements, each element's content holds items, and each item can
 * match one fragment. Every list is an immutable value built once, and the topicWorldByPath getter
 * at the bottom is the only public entry.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookBookshelfContext
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookContributor
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineImageVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineVisuals
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaserList
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaserListContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicArtist
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategories
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorld
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImagesEpisode

/**
 * Holds no mutable state. As a Kotlin object it is initialized once, on first access. Kotlin
 * initializes these properties top to bottom, so every selection list is declared above any list
 * that nests it through selections(); keep that order when adding entries.
 */
public object TopicWorldQuerySelections {
    /**
     * Selection for the topic world's image object. landscape, landscapeWide and thumbnail are
     * non-null strings, while logo is nullable, so a topic world without a logo still parses and
     * readers must handle a missing logo.
     */
    private val __topicWorldImages: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "landscape",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "landscapeWide",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "logo",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "thumbnail",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Subselection for each entry of a movie's categoriesV2 list. Only the category string is
     * read, so no other Category fields are part of the response.
     */
    private val __category: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "category",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * __absoluteUri and __absoluteUri1 hold the same single field. Each WatchImage parent in
     * __watchImages points at its own list, so editing one orientation's fields leaves the other
     * unchanged.
     */
    private val __absoluteUri: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Used by artworkPortrait. absoluteUri is non-null inside the image, but the image itself may
     * be absent, because the parent uses WatchImage.type without notNull.
     */
    private val __absoluteUri1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Movie watch images. Both artwork fields are nullable, so a movie may come back with one
     * orientation or neither, while the enclosing watchImages object is required by __movie.
     */
    private val __watchImages: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "artworkLandscape",
            type = WatchImage.type
        ).selections(__absoluteUri).build(),
        CompiledField.Builder(
            name = "artworkPortrait",
            type = WatchImage.type
        ).selections(__absoluteUri1).build()
    )

    /**
     * Fields read for a Movie item. The text comes from descriptionV2 and may be null. genres and
     * categoriesV2 are non-null lists of non-null entries, so an empty list is valid but a null
     * entry is not. tier is returned under the key movieTier instead of tier, so parsing code must
     * look up that key.
     */
    private val __movie: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "genres",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoriesV2",
            type = Category.type.notNull().list().notNull()
        ).selections(__category).build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        ).alias("movieTier").build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImages.type.notNull()
        ).selections(__watchImages).build()
    )

    /**
     * Start of the Format-specific copies: __category1, __absoluteUri2, __absoluteUri3 and
     * __watchImages1 repeat the movie subselections field for field. They are separate lists so
     * that the Format shape can change independently.
     */
    private val __category1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "category",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Landscape image URL for a format; non-null once the image is present.
     */
    private val __absoluteUri2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Portrait image URL for a format; non-null once the image is present.
     */
    private val __absoluteUri3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Format watch images. Both orientations are optional here, exactly as for movies.
     */
    private val __watchImages1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "artworkLandscape",
            type = WatchImage.type
        ).selections(__absoluteUri2).build(),
        CompiledField.Builder(
            name = "artworkPortrait",
            type = WatchImage.type
        ).selections(__absoluteUri3).build()
    )

    /**
     * Fields read for a Format item, matching __movie except that tier is aliased formatTier. A
     * Movie item and a Format item therefore expose their tier under different response keys, and
     * code reading tiers must switch on the item type.
     */
    private val __format: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "genres",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoriesV2",
            type = Category.type.notNull().list().notNull()
        ).selections(__category1).build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        ).alias("formatTier").build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImages.type.notNull()
        ).selections(__watchImages1).build()
    )

    /**
     * __url and __url1 each select a nullable url. Unlike the watch images, a live event image's
     * URL can be null even when the image object is present.
     */
    private val __url: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Portrait counterpart of __url; the url is likewise nullable.
     */
    private val __url1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Both artwork orientations for a live event. Each image is optional and so is its url, so a
     * non-null image may still yield no usable URL.
     */
    private val __liveEventImages: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "artworkLandscape",
            type = LiveEventImage.type
        ).selections(__url).build(),
        CompiledField.Builder(
            name = "artworkPortrait",
            type = LiveEventImage.type
        ).selections(__url1).build()
    )

    /**
     * Fields read for a LiveEvent item. Every scalar is non-null, including description, which
     * matches the non-null description of LiveTvProgramTeaser and so can share the plain
     * description key. streamStart, streamEnd and displayStreamStart are three separate DateTime
     * values, and nothing here relates them to each other. images comes back under
     * liveEventImages.
     */
    private val __liveEvent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "eventSubCategory",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "requiredPermission",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "streamStart",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "streamEnd",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "displayStreamStart",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "images",
            type = LiveEventImages.type.notNull()
        ).alias("liveEventImages").selections(__liveEventImages).build()
    )

    /**
     * Category entries of the format an episode belongs to; reached only through __episode, not on
     * the episode itself.
     */
    private val __category2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "category",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Subselection on an episode's format field. It reads only that format's categoriesV2 and
     * genres, not its id or title, so an episode's category and genre data come from its parent
     * format.
     */
    private val __episode: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "categoriesV2",
            type = Category.type.notNull().list().notNull()
        ).selections(__category2).build(),
        CompiledField.Builder(
            name = "genres",
            type = GraphQLString.type.notNull().list().notNull()
        ).build()
    )

    /**
     * Episode default image URL; non-null inside a present image.
     */
    private val __absoluteUri4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Episode portrait image URL; non-null inside a present image.
     */
    private val __absoluteUri5: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Episode images use the default and portrait fields of WatchImagesEpisode, not the
     * artworkLandscape and artworkPortrait pair used by movies and formats. Both are optional.
     */
    private val __watchImagesEpisode: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "default",
            type = WatchImage.type
        ).selections(__absoluteUri4).build(),
        CompiledField.Builder(
            name = "portrait",
            type = WatchImage.type
        ).selections(__absoluteUri5).build()
    )

    /**
     * Fields read for an Episode item. format is nullable, so an episode without a format has no
     * categories or genres at all, rather than empty lists. tier is aliased episodeTier, and
     * watchImages uses the WatchImagesEpisode type selected by __watchImagesEpisode.
     */
    private val __episode1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "format",
            type = Format.type
        ).selections(__episode).build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        ).alias("episodeTier").build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImagesEpisode.type.notNull()
        ).selections(__watchImagesEpisode).build()
    )

    /**
     * Podcast category title, which is nullable, unlike the item titles in this query.
     */
    private val __title: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build()
    )

    /**
     * items is a required list whose entries may be null, because PodcastCategory.type is not
     * wrapped in notNull before list(). Readers must skip null entries as well as null titles; a
     * podcast without categories yields an empty list.
     */
    private val __podcastCategory: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = PodcastCategory.type.list().notNull()
        ).selections(__title).build()
    )

    /**
     * URL of the xlarge podcast image; non-null once the format object exists.
     */
    private val __url2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Only the xlarge size of the podcast image is requested. xlarge itself is nullable, so a
     * podcast image may carry no usable size.
     */
    private val __podcastUploadFileXlarge: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "xlarge",
            type = ImageFormat.type
        ).selections(__url2).build()
    )

    /**
     * Fields read for a Podcast item. description comes back as podcastDescription and image as
     * podcastImage. Per-type aliases matter where types differ: description is String! here but
     * nullable on MagazineArticle. GraphQL validation rejects two fields that share a response
     * name with differing nullability in one selection set, so without these aliases the fragments
     * could not sit side by side in __multiPurposeTeaserItems. image is nullable, so a podcast may
     * have no picture.
     */
    private val __podcast: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).alias("podcastDescription").build(),
        CompiledField.Builder(
            name = "categories",
            type = PodcastCategories.type.notNull()
        ).selections(__podcastCategory).build(),
        CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = UploadFile.type
        ).alias("podcastImage").selections(__podcastUploadFileXlarge).build()
    )

    /**
     * Category title on the podcast-episode path; mirrors __title.
     */
    private val __title1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Same shape as __podcastCategory, so entries and titles can be null here as well.
     */
    private val __podcastCategory1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = PodcastCategory.type.list().notNull()
        ).selections(__title1).build()
    )

    /**
     * A podcast episode reads only its parent podcast's categories through this list.
     */
    private val __podcastCategories: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "categories",
            type = PodcastCategories.type.notNull()
        ).selections(__podcastCategory1).build()
    )

    /**
     * URL of the xlarge episode image; non-null inside a present format.
     */
    private val __url3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Only the xlarge size of the episode image is requested, as for podcasts.
     */
    private val __uploadFileXlarge: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "xlarge",
            type = ImageFormat.type
        ).selections(__url3).build()
    )

    /**
     * Fields read for a PodcastEpisode item. podcast is non-null, yet only its categories are
     * read; the parent podcast's title and image are not fetched. description is aliased
     * episodeDescription and image episodeImage, and the image may be null.
     */
    private val __podcastEpisode: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).alias("episodeDescription").build(),
        CompiledField.Builder(
            name = "podcast",
            type = Podcast.type.notNull()
        ).selections(__podcastCategories).build(),
        CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = UploadFile.type
        ).alias("episodeImage").selections(__uploadFileXlarge).build()
    )

    /**
     * Brand name reached from a magazine article.
     */
    private val __name: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * An article's brand name is reached through issue and then brand. Both links are non-null, so
     * a parsed article always carries a brand name string.
     */
    private val __magazineBrand: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "brand",
            type = MagazineBrand.type.notNull()
        ).selections(__name).build()
    )

    /**
     * Fields read for a MagazineArticle item. description is nullable and aliased
     * articleDescription. image is a nullable String that takes height, strategy and width
     * arguments, each bound by name to an operation variable. Apollo resolves each
     * CompiledVariable from the variables sent with the query, so these three names must match the
     * query's variable definitions exactly. The image is returned under magazineArticleImage.
     */
    private val __magazineArticle: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).alias("articleDescription").build(),
        CompiledField.Builder(
            name = "issue",
            type = MagazineIssue.type.notNull()
        ).selections(__magazineBrand).build(),
        CompiledField.Builder(
            name = "preview",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = GraphQLString.type
        ).alias("magazineArticleImage").arguments(listOf(
            CompiledArgument.Builder(
                name = "height",
                value = CompiledVariable("imageSizeMagazineArticleHeight")
            ).build(),
            CompiledArgument.Builder(
                name = "strategy",
                value = CompiledVariable("imageSizeMagazineArticleStrategy")
            ).build(),
            CompiledArgument.Builder(
                name = "width",
                value = CompiledVariable("imageSizeMagazineArticleWidth")
            ).build()
        )).build()
    )

    /**
     * Brand logo variant: only darkMode is read, and it is required.
     */
    private val __magazineBrand1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "darkMode",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Brand visuals: only portrait is read. Both the visuals object and portrait may be null.
     */
    private val __magazineBrand2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "portrait",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Selection applied to MagazineBrand items through the MagazineBrand fragment below.
     * Description and categories come back as brandDescription and brandCategories. Here
     * categories is a required list of plain strings, unlike the Category objects on movies.
     * logoVariants is required and visuals is optional.
     */
    private val __magazineIssue: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).alias("brandDescription").build(),
        CompiledField.Builder(
            name = "categories",
            type = GraphQLString.type.notNull().list().notNull()
        ).alias("brandCategories").build(),
        CompiledField.Builder(
            name = "logoVariants",
            type = MagazineImageVariant.type.notNull()
        ).selections(__magazineBrand1).build(),
        CompiledField.Builder(
            name = "visuals",
            type = MagazineVisuals.type
        ).selections(__magazineBrand2).build()
    )

    /**
     * Brand name for a magazine issue; the brand itself is required in __magazineIssue1.
     */
    private val __magazineBrand3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Fields read for MagazineIssue items. description is nullable and aliased issueDescription.
     * image is a required string aliased issueImage, and unlike the article image it takes no size
     * arguments.
     */
    private val __magazineIssue1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).alias("issueDescription").build(),
        CompiledField.Builder(
            name = "brand",
            type = MagazineBrand.type.notNull()
        ).selections(__magazineBrand3).build(),
        CompiledField.Builder(
            name = "image",
            type = GraphQLString.type.notNull()
        ).alias("issueImage").build()
    )

    /**
     * purchased is read only when bookshelf is present. Because bookshelf is nullable, a missing
     * bookshelf context yields no purchase flag at all rather than false.
     */
    private val __purchased: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "purchased",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * urls takes a pictureRequest argument bound to the prhAudiobookPictureRequest variable. It
     * returns a required list of non-null strings, which can still be empty.
     */
    private val __urls: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "urls",
            type = GraphQLString.type.notNull().list().notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "pictureRequest",
                value = CompiledVariable("prhAudiobookPictureRequest")
            ).build()
        )).build()
    )

    /**
     * Fields read for a PrhAudiobook item. authorNames is a list of plain strings, whereas Deezer
     * audiobooks read authors as objects with a name. description is required and aliased
     * prhAudiobookDescription. teaserImage is required and selected through __urls.
     */
    private val __prhAudiobook: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "authorNames",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).alias("prhAudiobookDescription").build(),
        CompiledField.Builder(
            name = "bookshelf",
            type = AudiobookBookshelfContext.type
        ).selections(__purchased).build(),
        CompiledField.Builder(
            name = "teaserImage",
            type = PrhAudiobookPicture.type.notNull()
        ).selections(__urls).build()
    )

    /**
     * Name of each Deezer audiobook contributor; required.
     */
    private val __name1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same field as __urls, but bound to the deezerAudiobookPictureRequest variable. The two
     * audiobook kinds are therefore driven by separate variables.
     */
    private val __urls1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "urls",
            type = GraphQLString.type.notNull().list().notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "pictureRequest",
                value = CompiledVariable("deezerAudiobookPictureRequest")
            ).build()
        )).build()
    )

    /**
     * Fields read for a DeezerAudiobook item. description is nullable here and aliased
     * deezerAudiobookDescription. No bookshelf field is selected, so purchase state is not part of
     * this kind's data.
     */
    private val __deezerAudiobook: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "authors",
            type = DeezerAudiobookContributor.type.notNull().list().notNull()
        ).selections(__name1).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).alias("deezerAudiobookDescription").build(),
        CompiledField.Builder(
            name = "teaserImage",
            type = DeezerAudiobookPicture.type.notNull()
        ).selections(__urls1).build()
    )

    /**
     * External teaser images: portraitUrl and landscapeUrl are required and logoUrl is optional.
     */
    private val __externalTeaserImage: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "portraitUrl",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "logoUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "landscapeUrl",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Fields read for an ExternalTeaser item. url is the teaser's own required link, and subtitle
     * is optional. description is nullable and aliased externalTeaserDescription. images is
     * aliased externalTeaserImages.
     */
    private val __externalTeaser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).alias("externalTeaserDescription").build(),
        CompiledField.Builder(
            name = "images",
            type = ExternalImages.type.notNull()
        ).alias("externalTeaserImages").selections(__externalTeaserImage).build()
    )

    /**
     * Station data for a live TV program: the isPremium flag and the channelType enum, both
     * required.
     */
    private val __channelType: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isPremium",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "channelType",
            type = ChannelType.type.notNull()
        ).build()
    )

    /**
     * Live TV images: portrait and landscape URLs are required and the logo is optional; same
     * fields as __externalTeaserImage in a different order.
     */
    private val __liveTvImages: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "portraitUrl",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "landscapeUrl",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "logoUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Fields read for a LiveTvProgramTeaser item. startTime, endTime and station are all required.
     * images uses the ExternalImages type, like external teasers, but is aliased liveTvImages, so
     * the two kinds return their images under different keys.
     */
    private val __liveTvProgram: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "startTime",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endTime",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "station",
            type = LiveTvStation.type.notNull()
        ).selections(__channelType).build(),
        CompiledField.Builder(
            name = "images",
            type = ExternalImages.type.notNull()
        ).alias("liveTvImages").selections(__liveTvImages).build()
    )

    /**
     * Each album image carries a size string and a url. Choosing which size to show is left to the
     * code that reads the list.
     */
    private val __musicProxyImageSize: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "size",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Album artist name; required once the artist is present.
     */
    private val __name2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Fields read for a MusicAlbum item. images is a nullable list of non-null MusicProxyImage
     * entries, so an absent list and an empty list are distinct cases. artist is nullable, so an
     * album may have no artist name.
     */
    private val __musicAlbum: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list()
        ).selections(__musicProxyImageSize).build(),
        CompiledField.Builder(
            name = "artist",
            type = MusicArtist.type
        ).selections(__name2).build()
    )

    /**
     * Same two fields as the album images, selected in the opposite order.
     */
    private val __musicArtistImageSize: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "size",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Fields read for a MusicArtist item. images follows the same nullable-list-of-non-null rule
     * as the album images.
     */
    private val __musicArtist: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list()
        ).selections(__musicArtistImageSize).build()
    )

    /**
     * Playlist images: a required size and url per entry.
     */
    private val __musicProxyImageSizeUrl: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "size",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Fields read for a MusicPlaylist item. tracksCount is a required Int, and images is a
     * nullable list of non-null entries.
     */
    private val __musicPlaylist: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "tracksCount",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list()
        ).selections(__musicProxyImageSizeUrl).build()
    )

    /**
     * Each teaser item first reads __typename, which decides which fragment applies. Every
     * fragment names one concrete type as both typeCondition and possibleTypes, and no type
     * repeats, so an item matches at most one fragment. An item of any other type keeps only
     * __typename. Adding a teaser type means adding its selection list above and a fragment here.
     * The MagazineBrand fragment uses __magazineIssue and the MagazineIssue fragment uses
     * __magazineIssue1.
     */
    private val __multiPurposeTeaserItems: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie")
        ).selections(__movie).build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
        ).selections(__format).build(),
        CompiledFragment.Builder(
            typeCondition = "LiveEvent",
            possibleTypes = listOf("LiveEvent")
        ).selections(__liveEvent).build(),
        CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode")
        ).selections(__episode1).build(),
        CompiledFragment.Builder(
            typeCondition = "Podcast",
            possibleTypes = listOf("Podcast")
        ).selections(__podcast).build(),
        CompiledFragment.Builder(
            typeCondition = "PodcastEpisode",
            possibleTypes = listOf("PodcastEpisode")
        ).selections(__podcastEpisode).build(),
        CompiledFragment.Builder(
            typeCondition = "MagazineArticle",
            possibleTypes = listOf("MagazineArticle")
        ).selections(__magazineArticle).build(),
        CompiledFragment.Builder(
            typeCondition = "MagazineBrand",
            possibleTypes = listOf("MagazineBrand")
        ).selections(__magazineIssue).build(),
        CompiledFragment.Builder(
            typeCondition = "MagazineIssue",
            possibleTypes = listOf("MagazineIssue")
        ).selections(__magazineIssue1).build(),
        CompiledFragment.Builder(
            typeCondition = "PrhAudiobook",
            possibleTypes = listOf("PrhAudiobook")
        ).selections(__prhAudiobook).build(),
        CompiledFragment.Builder(
            typeCondition = "DeezerAudiobook",
            possibleTypes = listOf("DeezerAudiobook")
        ).selections(__deezerAudiobook).build(),
        CompiledFragment.Builder(
            typeCondition = "ExternalTeaser",
            possibleTypes = listOf("ExternalTeaser")
        ).selections(__externalTeaser).build(),
        CompiledFragment.Builder(
            typeCondition = "LiveTvProgramTeaser",
            possibleTypes = listOf("LiveTvProgramTeaser")
        ).selections(__liveTvProgram).build(),
        CompiledFragment.Builder(
            typeCondition = "MusicAlbum",
            possibleTypes = listOf("MusicAlbum")
        ).selections(__musicAlbum).build(),
        CompiledFragment.Builder(
            typeCondition = "MusicArtist",
            possibleTypes = listOf("MusicArtist")
        ).selections(__musicArtist).build(),
        CompiledFragment.Builder(
            typeCondition = "MusicPlaylist",
            possibleTypes = listOf("MusicPlaylist")
        ).selections(__musicPlaylist).build()
    )

    /**
     * items is a required list whose entries may be null, since MultiPurposeTeaser.type has no
     * notNull before list(). A teaser list can therefore hold null slots between real items.
     */
    private val __multiPurposeTeaserContent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = MultiPurposeTeaser.type.list().notNull()
        ).selections(__multiPurposeTeaserItems).build()
    )

    /**
     * One teaser list element: its required id and title, plus the content object that holds the
     * items.
     */
    private val __multiPurposeTeaserList: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "content",
            type = MultiPurposeTeaserListContent.type.notNull()
        ).selections(__multiPurposeTeaserContent).build()
    )

    /**
     * elements is a required list of required teaser lists; an empty list is allowed but null
     * entries are not.
     */
    private val __multiPurposeTeaserListContent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "elements",
            type = MultiPurposeTeaserList.type.notNull().list().notNull()
        ).selections(__multiPurposeTeaserList).build()
    )

    /**
     * Fields of the topic world itself: required id, title and description, the image object, and
     * the content tree of teaser lists.
     */
    private val __topicWorldContent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = TopicWorldImages.type.notNull()
        ).selections(__topicWorldImages).build(),
        CompiledField.Builder(
            name = "content",
            type = TopicWorldContent.type.notNull()
        ).selections(__multiPurposeTeaserListContent).build()
    )

    /**
     * Root field. It takes the path argument, bound to the path variable, and is declared
     * non-null. Under GraphQL's null propagation, if the server cannot produce a topic world, the
     * null moves up to the whole data result instead of stopping at this field.
     */
    private val __topicWorldByPath: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "topicWorldByPath",
            type = TopicWorld.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "path",
                value = CompiledVariable("path")
            ).build()
        )).selections(__topicWorldContent).build()
    )

    /**
     * Public entry point. It returns the same prebuilt list on every access, without rebuilding
     * it.
     */
    public val topicWorldByPath: List<CompiledSelection>
        get() = __topicWorldByPath
}
