/*
 * Describes, as a tree of Apollo compiled fields and fragments, every field the
 * topic-world-by-path query selects. The tree has one root field keyed by a path variable, the
 * topic world's id, texts and images, and a list of content elements. Each content element
 * branches on __typename into banners, multi-purpose teaser lists and new-season episode lists,
 * and teaser lists branch again into one fragment per concrete teaser type. The private lists are
 * built bottom-up, each referring only to lists declared above it, and the public selections
 * property exposes the root. Several fields read operation variables, which the caller's operation
 * must define.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookBookshelfContext
import de.elletec.plus.functionality.shared.core.graphql.schema.type.BrandNewSeasonEpisodesTeaser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookContributor
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalImages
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaserListContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicArtist
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategories
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldBrandNewSeasonEpisodesTeaserListContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldContentV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserExternalSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatBasicSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatEpisodeSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMovieSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserTopicWorldV2Selections

/** Compiled selection set of the topicWorldByPathV2 query. */
public object TopicWorldMetaAndContentByPathV2QuerySelections {
    /**
     * Fields of the topic world's image object, selected under the root's image field; landscape,
     * landscapeWide and thumbnail are non-null strings, and logo is the only one typed nullable.
     */
    private val imageFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "landscape",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "landscapeWide",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "logo",
            type = GraphQLString.type,
        )
            .build(),
        CompiledField.Builder(
            name = "thumbnail",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Kotlin initializes an object's properties in declaration order, so every list here must sit
     * below each list it passes to selections(); moved above its dependency, it would read null
     * during initialization. This list is the body of a HighlightBannerV2 content element:
     * __typename plus a fragment reusing the banner module's shared selections, later nested under
     * a second HighlightBannerV2 condition in contentElementSelections.
     */
    private val highlightBannerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "HighlightBannerV2",
            possibleTypes = listOf("HighlightBannerV2"),
        )
            .selections(highlightBannerV2Selections.selections)
            .build(),
    )

    /**
     * __typename plus the shared TeaserMovieSelections.movieSelections under a Movie condition;
     * teaserItemsSelections wraps this list in a second Movie fragment, so a movie teaser's fields
     * are reached through two equal type conditions.
     */
    private val movieSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie"),
        )
            .selections(TeaserMovieSelections.movieSelections)
            .build(),
    )

    /**
     * __typename plus the shared TeaserFormatBasicSelections.selections under a Format condition,
     * nested again inside the Format fragment of teaserItemsSelections.
     */
    private val formatSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format"),
        )
            .selections(TeaserFormatBasicSelections.selections)
            .build(),
    )

    /**
     * Single nullable url inside artworkLandscape; it has the same shape as
     * portraitArtworkUrlField but is a separate list, so a change to one does not carry over to
     * the other.
     */
    private val landscapeArtworkUrlField: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type,
        )
            .build(),
    )

    /**
     * Single nullable url inside artworkPortrait; kept apart from the landscape list, so both must
     * be edited to keep the two artworks alike.
     */
    private val portraitArtworkUrlField: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type,
        )
            .build(),
    )

    /**
     * Landscape and portrait artwork of a live event; both are typed nullable LiveEventImage, so
     * either object may be absent even though the images container holding them is non-null.
     */
    private val artworkSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "artworkLandscape",
            type = LiveEventImage.type,
        )
            .selections(landscapeArtworkUrlField)
            .build(),
        CompiledField.Builder(
            name = "artworkPortrait",
            type = LiveEventImage.type,
        )
            .selections(portraitArtworkUrlField)
            .build(),
    )

    /**
     * Fields of a LiveEvent teaser, all typed non-null: id, texts, required permission and three
     * DateTime values. images is aliased liveEventImages because other teaser types in the same
     * list also select images, as ExternalImages for live TV and as MusicProxyImage lists for
     * music; under GraphQL's field-merging rule differently shaped results may not share one
     * response key, so this one gets its own.
     */
    private val liveEventSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "eventSubCategory",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "requiredPermission",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "streamStart",
            type = DateTime.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "streamEnd",
            type = DateTime.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "displayStreamStart",
            type = DateTime.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "images",
            type = LiveEventImages.type.notNull(),
        )
            .alias("liveEventImages")
            .selections(artworkSelections)
            .build(),
    )

    /**
     * __typename plus TeaserFormatEpisodeSelections.selections for an Episode teaser;
     * episodeTeaserSelections further down holds identical content for the new-season list, and
     * the two are independent lists.
     */
    private val episodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode"),
        )
            .selections(TeaserFormatEpisodeSelections.selections)
            .build(),
    )

    /**
     * Nullable title of each podcast category, read by the Podcast teaser through
     * categoryListSelections.
     */
    private val categoryItemTitleSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type,
        )
            .build(),
    )

    /**
     * Category items of a Podcast teaser, typed [PodcastCategory]!: the list itself is non-null
     * but any entry may be null, and each non-null entry contributes only its title.
     */
    private val categoryListSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "items",
            type = PodcastCategory.type.list().notNull(),
        )
            .selections(categoryItemTitleSelections)
            .build(),
    )

    /**
     * Non-null url of the xlarge rendition of a podcast image.
     */
    private val imageUrlSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Only the xlarge format of a podcast image is selected; that format is nullable, so for an
     * image present but with xlarge null there is no url at all.
     */
    private val imageXlargeSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "xlarge",
            type = ImageFormat.type,
        )
            .selections(imageUrlSelections)
            .build(),
    )

    /**
     * Fields of a Podcast teaser. description and image carry the aliases podcastDescription and
     * podcastImage; the same teaser list holds types whose description is nullable and whose image
     * is a plain string with arguments, and distinct response keys keep these differently typed
     * fields apart. categories and mediaTier are non-null, while the image upload may be absent.
     */
    private val podcastSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull(),
        )
            .alias("podcastDescription")
            .build(),
        CompiledField.Builder(
            name = "categories",
            type = PodcastCategories.type.notNull(),
        )
            .selections(categoryListSelections)
            .build(),
        CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "image",
            type = UploadFile.type,
        )
            .alias("podcastImage")
            .selections(imageXlargeSelections)
            .build(),
    )

    /**
     * Nullable category title for the parent podcast of a PodcastEpisode teaser; same shape as
     * categoryItemTitleSelections yet a separate list.
     */
    private val categoryTitleSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type,
        )
            .build(),
    )

    /**
     * Category items of the parent podcast, typed [PodcastCategory]! like categoryListSelections,
     * each entry reduced to its title.
     */
    private val categoryItemsSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "items",
            type = PodcastCategory.type.list().notNull(),
        )
            .selections(categoryTitleSelections)
            .build(),
    )

    /**
     * The only field read from a PodcastEpisode's parent podcast is its non-null categories
     * object; the episode's own id and texts come from podcastEpisodeSelections.
     */
    private val podcastCategoriesSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "categories",
            type = PodcastCategories.type.notNull(),
        )
            .selections(categoryItemsSelections)
            .build(),
    )

    /**
     * Non-null url of the xlarge rendition of a podcast episode image.
     */
    private val episodeImageUrlSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * xlarge format of an episode image, nullable like its podcast counterpart, so the url exists
     * only when this rendition does.
     */
    private val episodeImageXlargeSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "xlarge",
            type = ImageFormat.type,
        )
            .selections(episodeImageUrlSelections)
            .build(),
    )

    /**
     * Fields of a PodcastEpisode teaser: id, title, description aliased episodeDescription, the
     * non-null parent podcast reduced to its categories, mediaTier, and the nullable image aliased
     * episodeImage. These aliases differ from the Podcast teaser's podcastDescription and
     * podcastImage, so results from the two fragments keep separate keys.
     */
    private val podcastEpisodeSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull(),
        )
            .alias("episodeDescription")
            .build(),
        CompiledField.Builder(
            name = "podcast",
            type = Podcast.type.notNull(),
        )
            .selections(podcastCategoriesSelections)
            .build(),
        CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "image",
            type = UploadFile.type,
        )
            .alias("episodeImage")
            .selections(episodeImageXlargeSelections)
            .build(),
    )

    /**
     * Name of the brand of the issue a magazine article belongs to.
     */
    private val brandNameSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Path from a MagazineArticle to its brand name; issue and brand are both typed non-null, so
     * the name is reached without any nullable step.
     */
    private val issueBrandSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "brand",
            type = MagazineBrand.type.notNull(),
        )
            .selections(brandNameSelections)
            .build(),
    )

    /**
     * Fields of a MagazineArticle teaser. Its image is a nullable string requested with height,
     * strategy and width arguments bound to the imageSizeMagazineArticleHeight,
     * imageSizeMagazineArticleStrategy and imageSizeMagazineArticleWidth variables, so the
     * operation must define all three; the alias magazineArticleImage keeps this argumented string
     * apart from the object-typed image fields of podcast teasers. description is nullable here
     * and aliased articleDescription.
     */
    private val magazineArticleSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type,
        )
            .alias("articleDescription")
            .build(),
        CompiledField.Builder(
            name = "issue",
            type = MagazineIssue.type.notNull(),
        )
            .selections(issueBrandSelections)
            .build(),
        CompiledField.Builder(
            name = "preview",
            type = GraphQLBoolean.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "image",
            type = GraphQLString.type,
        )
            .alias("magazineArticleImage")
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "height",
                    value = CompiledVariable("imageSizeMagazineArticleHeight"),
                ).build(),
                CompiledArgument.Builder(
                    name = "strategy",
                    value = CompiledVariable("imageSizeMagazineArticleStrategy"),
                ).build(),
                CompiledArgument.Builder(
                    name = "width",
                    value = CompiledVariable("imageSizeMagazineArticleWidth"),
                ).build(),
            ))
            .build(),
        CompiledField.Builder(
            name = "publicationEndDate",
            type = GraphQLString.type,
        )
            .build(),
    )

    /**
     * Only the darkMode logo variant of a magazine brand is selected, as a non-null string.
     */
    private val logoVariantSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "darkMode",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Nullable portrait visual of a magazine brand; the visuals object is nullable too, so the
     * portrait can be missing at two levels.
     */
    private val visualsSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "portrait",
            type = GraphQLString.type,
        )
            .build(),
    )

    /**
     * Fields of a MagazineBrand teaser. categories is aliased brandCategories because here it is a
     * non-null list of non-null strings, whereas the Podcast teaser's categories is a
     * PodcastCategories object; description becomes brandDescription and is non-null. logoVariants
     * is non-null and visuals nullable.
     */
    private val magazineBrandSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull(),
        )
            .alias("brandDescription")
            .build(),
        CompiledField.Builder(
            name = "categories",
            type = GraphQLString.type.notNull().list().notNull(),
        )
            .alias("brandCategories")
            .build(),
        CompiledField.Builder(
            name = "logoVariants",
            type = MagazineImageVariant.type.notNull(),
        )
            .selections(logoVariantSelections)
            .build(),
        CompiledField.Builder(
            name = "visuals",
            type = MagazineVisuals.type,
        )
            .selections(visualsSelections)
            .build(),
    )

    /**
     * Name of a MagazineIssue's brand; same shape as brandNameSelections but a separate list.
     */
    private val issueBrandNameSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Fields of a MagazineIssue teaser. Unlike the article's, its image takes no arguments and is
     * a non-null string, aliased issueImage; description is nullable and aliased issueDescription,
     * and the non-null brand is reduced to its name.
     */
    private val magazineIssueSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type,
        )
            .alias("issueDescription")
            .build(),
        CompiledField.Builder(
            name = "brand",
            type = MagazineBrand.type.notNull(),
        )
            .selections(issueBrandNameSelections)
            .build(),
        CompiledField.Builder(
            name = "image",
            type = GraphQLString.type.notNull(),
        )
            .alias("issueImage")
            .build(),
        CompiledField.Builder(
            name = "publicationEndDate",
            type = GraphQLString.type,
        )
            .build(),
    )

    /**
     * Whether the audiobook is purchased, read from the bookshelf context; that context is
     * nullable, so purchased exists only when the context does.
     */
    private val bookshelfSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "purchased",
            type = GraphQLBoolean.type.notNull(),
        )
            .build(),
    )

    /**
     * Teaser picture urls of a PrhAudiobook, typed [String!]!, selected with a pictureRequest
     * argument bound to the prhAudiobookPictureRequest variable, which the operation must define.
     */
    private val prhPictureRequestSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "urls",
            type = GraphQLString.type.notNull().list().notNull(),
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "pictureRequest",
                    value = CompiledVariable("prhAudiobookPictureRequest"),
                ).build(),
            ))
            .build(),
    )

    /**
     * Fields of a PrhAudiobook teaser: id, title, a non-null list of non-null author names,
     * description aliased prhAudiobookDescription, the nullable bookshelf context and the non-null
     * teaserImage. Both audiobook types select teaserImage without alias; their picture types
     * differ, but each yields only a urls list of strings, so the two results have the same shape.
     */
    private val prhAudiobookSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "authorNames",
            type = GraphQLString.type.notNull().list().notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull(),
        )
            .alias("prhAudiobookDescription")
            .build(),
        CompiledField.Builder(
            name = "bookshelf",
            type = AudiobookBookshelfContext.type,
        )
            .selections(bookshelfSelections)
            .build(),
        CompiledField.Builder(
            name = "teaserImage",
            type = PrhAudiobookPicture.type.notNull(),
        )
            .selections(prhPictureRequestSelections)
            .build(),
    )

    /**
     * Non-null name of each contributor in a DeezerAudiobook's authors list.
     */
    private val authorNameSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Teaser picture urls of a DeezerAudiobook, bound to the deezerAudiobookPictureRequest
     * variable; this is a separate variable from the PRH one, so each provider's picture request
     * is set independently.
     */
    private val deezerPictureRequestSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "urls",
            type = GraphQLString.type.notNull().list().notNull(),
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "pictureRequest",
                    value = CompiledVariable("deezerAudiobookPictureRequest"),
                ).build(),
            ))
            .build(),
    )

    /**
     * Fields of a DeezerAudiobook teaser. Authors come as contributor objects typed
     * [DeezerAudiobookContributor!]! rather than plain strings, which is why this type uses
     * authors while the PRH type uses authorNames. description is nullable and aliased
     * deezerAudiobookDescription.
     */
    private val deezerAudiobookSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "authors",
            type = DeezerAudiobookContributor.type.notNull().list().notNull(),
        )
            .selections(authorNameSelections)
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type,
        )
            .alias("deezerAudiobookDescription")
            .build(),
        CompiledField.Builder(
            name = "teaserImage",
            type = DeezerAudiobookPicture.type.notNull(),
        )
            .selections(deezerPictureRequestSelections)
            .build(),
    )

    /**
     * __typename plus TeaserExternalSelections.selections under an ExternalTeaser condition,
     * nested again inside the ExternalTeaser fragment of teaserItemsSelections.
     */
    private val externalTeaserSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ExternalTeaser",
            possibleTypes = listOf("ExternalTeaser"),
        )
            .selections(TeaserExternalSelections.selections)
            .build(),
    )

    /**
     * Station facts for a live TV program: a non-null premium flag and a non-null channel type.
     */
    private val liveTvStationSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "isPremium",
            type = GraphQLBoolean.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "channelType",
            type = ChannelType.type.notNull(),
        )
            .build(),
    )

    /**
     * Image urls of a live TV program; portraitUrl and landscapeUrl are non-null, and logoUrl may
     * be null.
     */
    private val liveTvImageUrlSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "portraitUrl",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "landscapeUrl",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "logoUrl",
            type = GraphQLString.type,
        )
            .build(),
    )

    /**
     * Fields of a LiveTvProgramTeaser: id, title, non-null description, start and end DateTime
     * values, the non-null station, and images aliased liveTvImages. The alias keeps this
     * ExternalImages object from sharing the images key with the live event's LiveEventImages and
     * the music types' image lists.
     */
    private val liveTvProgramSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "startTime",
            type = DateTime.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "endTime",
            type = DateTime.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "station",
            type = LiveTvStation.type.notNull(),
        )
            .selections(liveTvStationSelections)
            .build(),
        CompiledField.Builder(
            name = "images",
            type = ExternalImages.type.notNull(),
        )
            .alias("liveTvImages")
            .selections(liveTvImageUrlSelections)
            .build(),
    )

    /**
     * size and url of each album image, both non-null strings.
     */
    private val musicImageUrlSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "size",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Non-null name of an album's artist.
     */
    private val musicArtistNameSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Fields of a MusicAlbum teaser. images is typed [MusicProxyImage!]: the list may be null but
     * no entry in it may be, and artist is nullable. It shares the unaliased images key with the
     * MusicArtist and MusicPlaylist fragments, which select the same list type with the same size
     * and url fields.
     */
    private val musicAlbumSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list(),
        )
            .selections(musicImageUrlSelections)
            .build(),
        CompiledField.Builder(
            name = "artist",
            type = MusicArtist.type,
        )
            .selections(musicArtistNameSelections)
            .build(),
    )

    /**
     * url and size of each artist image, listed in reverse order from the album's list but holding
     * the same fields.
     */
    private val musicImageSizeUrlSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "size",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Fields of a MusicArtist teaser: id, non-null name, and the nullable list of non-null images.
     */
    private val musicArtistSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list(),
        )
            .selections(musicImageSizeUrlSelections)
            .build(),
    )

    /**
     * size and url of each playlist image, the same fields as musicImageUrlSelections in a
     * separate list.
     */
    private val musicPlaylistImageSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "size",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Fields of a MusicPlaylist teaser: id, title, a non-null tracksCount integer and the nullable
     * images list.
     */
    private val musicPlaylistSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "tracksCount",
            type = GraphQLInt.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list(),
        )
            .selections(musicPlaylistImageSelections)
            .build(),
    )

    /**
     * __typename plus TeaserTopicWorldV2Selections.teaserFields for a TopicWorldV2 that appears as
     * a teaser. Only those teaser fields are selected, not topicWorldContentSelections, so a
     * teaser pointing at another topic world brings no content elements of its own.
     */
    private val topicWorldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "TopicWorldV2",
            possibleTypes = listOf("TopicWorldV2"),
        )
            .selections(TeaserTopicWorldV2Selections.teaserFields)
            .build(),
    )

    /**
     * Per-item body of a multi-purpose teaser list: __typename decides which of the seventeen
     * fragments applies, each with exactly one possible type. Movie, Format, Episode,
     * ExternalTeaser and TopicWorldV2 delegate to shared teaser fragments through the wrappers
     * above, and the rest list their fields here. For example, a Podcast item fills id, title,
     * podcastDescription, categories, mediaTier and podcastImage, while an item of a type with no
     * fragment yields only __typename.
     */
    private val teaserItemsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie"),
        )
            .selections(movieSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format"),
        )
            .selections(formatSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "LiveEvent",
            possibleTypes = listOf("LiveEvent"),
        )
            .selections(liveEventSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode"),
        )
            .selections(episodeSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Podcast",
            possibleTypes = listOf("Podcast"),
        )
            .selections(podcastSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PodcastEpisode",
            possibleTypes = listOf("PodcastEpisode"),
        )
            .selections(podcastEpisodeSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MagazineArticle",
            possibleTypes = listOf("MagazineArticle"),
        )
            .selections(magazineArticleSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MagazineBrand",
            possibleTypes = listOf("MagazineBrand"),
        )
            .selections(magazineBrandSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MagazineIssue",
            possibleTypes = listOf("MagazineIssue"),
        )
            .selections(magazineIssueSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PrhAudiobook",
            possibleTypes = listOf("PrhAudiobook"),
        )
            .selections(prhAudiobookSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "DeezerAudiobook",
            possibleTypes = listOf("DeezerAudiobook"),
        )
            .selections(deezerAudiobookSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ExternalTeaser",
            possibleTypes = listOf("ExternalTeaser"),
        )
            .selections(externalTeaserSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "LiveTvProgramTeaser",
            possibleTypes = listOf("LiveTvProgramTeaser"),
        )
            .selections(liveTvProgramSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MusicAlbum",
            possibleTypes = listOf("MusicAlbum"),
        )
            .selections(musicAlbumSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MusicArtist",
            possibleTypes = listOf("MusicArtist"),
        )
            .selections(musicArtistSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MusicPlaylist",
            possibleTypes = listOf("MusicPlaylist"),
        )
            .selections(musicPlaylistSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "TopicWorldV2",
            possibleTypes = listOf("TopicWorldV2"),
        )
            .selections(topicWorldSelections)
            .build(),
    )

    /**
     * items of a teaser list's content, typed [MultiPurposeTeaser]!: the list is non-null but
     * entries may be null, and each non-null entry is resolved by teaserItemsSelections.
     */
    private val teaserListSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "items",
            type = MultiPurposeTeaser.type.list().notNull(),
        )
            .selections(teaserItemsSelections)
            .build(),
    )

    /**
     * Body of a MultiPurposeTeaserList element: its id, title and the non-null content that holds
     * the teaser items.
     */
    private val teaserListContentSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "content",
            type = MultiPurposeTeaserListContent.type.notNull(),
        )
            .selections(teaserListSelections)
            .build(),
    )

    /**
     * Innermost layer for new-season episodes: __typename plus
     * TeaserFormatEpisodeSelections.selections under an Episode condition, identical in content to
     * episodeSelections but a separate list.
     */
    private val episodeTeaserSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode"),
        )
            .selections(TeaserFormatEpisodeSelections.selections)
            .build(),
    )

    /**
     * Wraps episodeTeaserSelections in one more Episode condition, so each new-season item reaches
     * the episode fields through two Episode type conditions; an item of any other type yields
     * only __typename.
     */
    private val episodeTeaserWrapperSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode"),
        )
            .selections(episodeTeaserSelections)
            .build(),
    )

    /**
     * items of a new-season list, typed [BrandNewSeasonEpisodesTeaser]!: the list is non-null,
     * entries may be null, and only Episode entries get fields beyond __typename.
     */
    private val brandNewSeasonItemsSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "items",
            type = BrandNewSeasonEpisodesTeaser.type.list().notNull(),
        )
            .selections(episodeTeaserWrapperSelections)
            .build(),
    )

    /**
     * Body of a TopicWorldBrandNewSeasonEpisodesTeaserList element: id, title and the non-null
     * content wrapping the episode items.
     */
    private val brandNewSeasonContentSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "content",
            type = TopicWorldBrandNewSeasonEpisodesTeaserListContent.type.notNull(),
        )
            .selections(brandNewSeasonItemsSelections)
            .build(),
    )

    /**
     * Branches each content element on __typename: HighlightBannerV2, MultiPurposeTeaserList and
     * TopicWorldBrandNewSeasonEpisodesTeaserList each add their fields, and an element of any
     * other type carries only __typename. A new element kind needs a fragment here and a body list
     * declared above this one.
     */
    private val contentElementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "HighlightBannerV2",
            possibleTypes = listOf("HighlightBannerV2"),
        )
            .selections(highlightBannerSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MultiPurposeTeaserList",
            possibleTypes = listOf("MultiPurposeTeaserList"),
        )
            .selections(teaserListContentSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "TopicWorldBrandNewSeasonEpisodesTeaserList",
            possibleTypes = listOf("TopicWorldBrandNewSeasonEpisodesTeaserList"),
        )
            .selections(brandNewSeasonContentSelections)
            .build(),
    )

    /**
     * elements of the topic world content, typed [ContentElement!]!: the list and every entry are
     * non-null, unlike the teaser lists, whose entries may be null.
     */
    private val elementsSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "elements",
            type = ContentElement.type.notNull().list().notNull(),
        )
            .selections(contentElementSelections)
            .build(),
    )

    /**
     * Fields of the requested topic world: id, title, description, the non-null image object with
     * its four image strings, and the non-null content whose elements list carries the page body.
     */
    private val topicWorldContentSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = "image",
            type = TopicWorldImages.type.notNull(),
        )
            .selections(imageFields)
            .build(),
        CompiledField.Builder(
            name = "content",
            type = TopicWorldContentV2.type.notNull(),
        )
            .selections(elementsSelections)
            .build(),
    )

    /**
     * Root of the tree: the single non-null topicWorldByPathV2 field, whose path argument is bound
     * to the path variable. The variables named in this file are path,
     * imageSizeMagazineArticleHeight, imageSizeMagazineArticleStrategy,
     * imageSizeMagazineArticleWidth, prhAudiobookPictureRequest and deezerAudiobookPictureRequest.
     */
    private val topicWorldByPathSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "topicWorldByPathV2",
            type = TopicWorldV2.type.notNull(),
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "path",
                    value = CompiledVariable("path"),
                ).build(),
            ))
            .selections(topicWorldContentSelections)
            .build(),
    )

    /**
     * Public entry point; the getter returns the root list built once when the object initializes,
     * so every read yields the same list instance and nothing is rebuilt per query.
     */
    public val selections: List<CompiledField>
        get() = topicWorldByPathSelections
}
