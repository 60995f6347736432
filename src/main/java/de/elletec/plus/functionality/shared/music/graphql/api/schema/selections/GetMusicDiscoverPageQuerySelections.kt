/*
 * Describes, as Apollo compiled selections, the full response shape of a query that loads one
 * music page by id together with a paginated slice of its teaser rows, so the runtime can parse
 * and cache that response. The selection lists nest from the leaves upward. Pagination, element,
 * image and tracking lists feed the three teaser branches, which feed teaserRowSelections, then
 * paginatedRowsSelections, then musicPageSelections, and finally rootSelections, the only list
 * exposed through selections. Three operation variables enter the tree: musicPageId on musicPage,
 * and limit and offset on paginatedTeaserRows. Each polymorphic level pairs a non-null __typename
 * with one inline fragment per concrete type, and only the fragment whose type condition equals
 * the returned typename contributes fields.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DisplayOnClientType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicPage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicPagePurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicPaginationInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserInformationLayout
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRow
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowContentElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowLayout
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowSubType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRows
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTrackingRri
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tracking
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections.ImagesSelections
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections.MusicAlbumSelections
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections.MusicArtistSelections
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections.MusicPlaylistSelections
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections.MusicRadioSelections
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections.MusicTrackSelections

/**
 * Every private list is a val whose initialiser runs top to bottom when the object is first used,
 * so a list must appear below every list it nests; rootSelections therefore comes last, after
 * musicPageSelections and everything beneath it.
 */
object GetMusicDiscoverPageQuerySelections {
    /**
     * Selections for the paginationInfo object of the teaser rows: limit, offset, total and both
     * has-page flags are non-null, while nextOffset and previousOffset are the only nullable
     * fields here, so code reading them must handle their absence.
     */
    private val paginationInfoSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "limit",
                type = GraphQLInt.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "hasNextPage",
                type = GraphQLBoolean.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "hasPreviousPage",
                type = GraphQLBoolean.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "nextOffset",
                type = GraphQLInt.type,
            ).build(),
            CompiledField.Builder(
                name = "previousOffset",
                type = GraphQLInt.type,
            ).build(),
            CompiledField.Builder(
                name = "offset",
                type = GraphQLInt.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "total",
                type = GraphQLInt.type.notNull(),
            ).build(),
        )
    /**
     * Pairs __typename with a MusicAlbum fragment that pulls in the shared MusicAlbumSelections;
     * it is nested inside the MusicAlbum branch of elementSelections, so the same type condition
     * is checked at both levels and both match the same returned typename.
     */
    private val albumSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicAlbum",
                possibleTypes = listOf("MusicAlbum"),
            ).selections(MusicAlbumSelections.selections)
                .build(),
        )
    /**
     * Same two-level shape as albumSelections, for MusicArtist; only the type condition and the
     * shared MusicArtistSelections list differ.
     */
    private val artistSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicArtist",
                possibleTypes = listOf("MusicArtist"),
            ).selections(MusicArtistSelections.selections)
                .build(),
        )
    /**
     * Same shape again for MusicPlaylist, contributing the shared MusicPlaylistSelections fields
     * once the typename matches.
     */
    private val playlistSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicPlaylist",
                possibleTypes = listOf("MusicPlaylist"),
            ).selections(MusicPlaylistSelections.selections)
                .build(),
        )
    /**
     * Same shape for MusicRadio; reached only when an editorial teaser element comes back with
     * __typename MusicRadio.
     */
    private val radioSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicRadio",
                possibleTypes = listOf("MusicRadio"),
            ).selections(MusicRadioSelections.selections)
                .build(),
        )
    /**
     * Same shape for MusicTrack, contributing MusicTrackSelections; it is the last leaf list and
     * must stay above elementSelections, which nests it.
     */
    private val trackSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicTrack",
                possibleTypes = listOf("MusicTrack"),
            ).selections(MusicTrackSelections.selections)
                .build(),
        )
    /**
     * Selections for the polymorphic element of an editorial teaser, where __typename decides
     * which of the five inline fragments applies. For example, a returned __typename of MusicRadio
     * matches only the MusicRadio branch, so radioSelections, and through it MusicRadioSelections,
     * supply the fields while the other four branches are skipped. A typename outside these five
     * yields nothing but __typename.
     */
    private val elementSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicAlbum",
                possibleTypes = listOf("MusicAlbum"),
            ).selections(albumSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "MusicArtist",
                possibleTypes = listOf("MusicArtist"),
            ).selections(artistSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "MusicPlaylist",
                possibleTypes = listOf("MusicPlaylist"),
            ).selections(playlistSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "MusicRadio",
                possibleTypes = listOf("MusicRadio"),
            ).selections(radioSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "MusicTrack",
                possibleTypes = listOf("MusicTrack"),
            ).selections(trackSelections)
                .build(),
        )
    /**
     * Tracking fields inside an editorial teaser, both nullable; this list is separate from the
     * static and information tracking lists, so editing it changes only the editorial branch.
     */
    private val trackingRriSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "contentId",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "type",
                type = MusicTrackingRri.type,
            ).build(),
        )
    /**
     * Fields of the MusicTeaserEditorial branch. Its title is requested under the alias headline,
     * so the response carries that value under the key headline rather than title. The element and
     * tracking objects expand through elementSelections and trackingRriSelections, and every field
     * here is nullable.
     */
    private val editorialTeaserSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type,
            ).alias("headline")
                .build(),
            CompiledField.Builder(
                name = "subTitleOne",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "subTitleTwo",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "element",
                type = MusicElement.type,
            ).selections(elementSelections)
                .build(),
            CompiledField.Builder(
                name = "tracking",
                type = Tracking.type,
            ).selections(trackingRriSelections)
                .build(),
        )
    /**
     * Selections for each image of a static teaser: the item carries __typename and, when it is a
     * MusicTeaserImage, the fields from the shared ImagesSelections.
     */
    private val teaserImageSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicTeaserImage",
                possibleTypes = listOf("MusicTeaserImage"),
            ).selections(ImagesSelections.selections)
                .build(),
        )
    /**
     * Tracking fields for the static teaser branch: the same two nullable fields as the editorial
     * branch, held in a list of its own.
     */
    private val teaserTrackingSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "contentId",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "type",
                type = MusicTrackingRri.type,
            ).build(),
        )
    /**
     * Fields of the MusicTeaserStatic branch. title, variant and target are non-null, so a
     * response missing any of them fails to parse for this teaser. images is a nullable list whose
     * items may also be null, and tracking is an optional object.
     */
    private val staticTeaserSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "variant",
                type = StaticTeaserVariant.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "target",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "images",
                type = MusicTeaserImage.type.list(),
            ).selections(teaserImageSelections)
                .build(),
            CompiledField.Builder(
                name = "tracking",
                type = Tracking.type,
            ).selections(teaserTrackingSelections)
                .build(),
        )
    /**
     * Selections for the images list of an information teaser; each item carries __typename and,
     * for MusicTeaserImage, the shared ImagesSelections fields.
     */
    private val informationImagesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicTeaserImage",
                possibleTypes = listOf("MusicTeaserImage"),
            ).selections(ImagesSelections.selections)
                .build(),
        )
    /**
     * Selections for imagesSmall, with the same content as informationImagesSelections but held in
     * its own list, so either image field can be changed without touching the other.
     */
    private val informationSmallImagesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicTeaserImage",
                possibleTypes = listOf("MusicTeaserImage"),
            ).selections(ImagesSelections.selections)
                .build(),
        )
    /**
     * Tracking fields for the information teaser branch: contentId and type, both nullable.
     */
    private val informationTrackingSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "contentId",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "type",
                type = MusicTrackingRri.type,
            ).build(),
        )
    /**
     * Fields of the MusicTeaserInformation branch. Only text is non-null; the button text and
     * target, both image lists, both imagekit strings, the layout and the tracking object may all
     * be absent.
     */
    private val informationTeaserSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "text",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "buttonText",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "buttonTarget",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "images",
                type = MusicTeaserImage.type.list(),
            ).selections(informationImagesSelections)
                .build(),
            CompiledField.Builder(
                name = "imagesSmall",
                type = MusicTeaserImage.type.list(),
            ).selections(informationSmallImagesSelections)
                .build(),
            CompiledField.Builder(
                name = "imagekit",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "imagekitSmall",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "layout",
                type = MusicTeaserInformationLayout.type,
            ).build(),
            CompiledField.Builder(
                name = "tracking",
                type = Tracking.type,
            ).selections(informationTrackingSelections)
                .build(),
        )
    /**
     * Selections for each entry of a row's content list. The non-null __typename selects exactly
     * one of three inline fragments, editorial, static or information, and each brings its own
     * field set. An entry whose typename matches none of them yields only __typename.
     */
    private val teaserContentSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicTeaserEditorial",
                possibleTypes = listOf("MusicTeaserEditorial"),
            ).selections(editorialTeaserSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "MusicTeaserStatic",
                possibleTypes = listOf("MusicTeaserStatic"),
            ).selections(staticTeaserSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "MusicTeaserInformation",
                possibleTypes = listOf("MusicTeaserInformation"),
            ).selections(informationTeaserSelections)
                .build(),
        )
    /**
     * Fields of one teaser row: id is the only non-null scalar, displayOnClient is a non-null list
     * whose items may be null, and content is a nullable list of polymorphic entries resolved
     * through teaserContentSelections.
     */
    private val teaserRowSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "type",
                type = MusicTeaserRowType.type,
            ).build(),
            CompiledField.Builder(
                name = "subType",
                type = MusicTeaserRowSubType.type,
            ).build(),
            CompiledField.Builder(
                name = "layout",
                type = MusicTeaserRowLayout.type,
            ).build(),
            CompiledField.Builder(
                name = "displayOnClient",
                type = DisplayOnClientType.type.list().notNull(),
            ).build(),
            CompiledField.Builder(
                name = "showMoreTarget",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "content",
                type = MusicTeaserRowContentElement.type.list(),
            ).selections(teaserContentSelections)
                .build(),
        )
    /**
     * Selections under paginatedTeaserRows: the paginationInfo describing the current slice and
     * the rows in that slice, both nullable.
     */
    private val paginatedRowsSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "paginationInfo",
                type = MusicPaginationInfo.type,
            ).selections(paginationInfoSelections)
                .build(),
            CompiledField.Builder(
                name = "rows",
                type = MusicTeaserRow.type.list(),
            ).selections(teaserRowSelections)
                .build(),
        )
    /**
     * Page-level tracking fields; unlike the teaser-level tracking lists, this one also selects
     * customRRI.
     */
    private val pageTrackingSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "contentId",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "customRRI",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "type",
                type = MusicTrackingRri.type,
            ).build(),
        )
    /**
     * Fields of the requested page. paginatedTeaserRows takes its limit and offset arguments from
     * operation variables of the same names, so those names must match the variables the query
     * declares. Because Apollo's normalized cache keys a field by its arguments, a fetch with
     * limit 10 and offset 0 and a fetch with limit 10 and offset 10 are stored as separate
     * entries. The page id, title and final boolean flag are non-null.
     */
    private val musicPageSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "paginatedTeaserRows",
                type = MusicTeaserRows.type.notNull(),
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "limit",
                        value = CompiledVariable("limit"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "offset",
                        value = CompiledVariable("offset"),
                    ).build(),
                ),
            ).selections(paginatedRowsSelections)
                .build(),
            CompiledField.Builder(
                name = "tracking",
                type = Tracking.type,
            ).selections(pageTrackingSelections)
                .build(),
            CompiledField.Builder(
                name = "purpose",
                type = MusicPagePurpose.type,
            ).build(),
            CompiledField.Builder(
                name = "showDeezerLogo",
                type = GraphQLBoolean.type.notNull(),
            ).build(),
        )
    /**
     * Root of the tree: the musicPage field takes its id argument from the operation variable
     * musicPageId. Because the field is nullable, a page the server cannot resolve parses as null.
     */
    private val rootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "musicPage",
                type = MusicPage.type,
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("musicPageId"),
                    ).build(),
                ),
            ).selections(musicPageSelections)
                .build(),
        )

    /**
     * Public entry point; the getter returns the same rootSelections list on every call, so
     * callers share one read-only tree instead of rebuilding it.
     */
    val selections: List<CompiledSelection>
        get() = rootSelections
}
