/*
 * Builds the field tree for a music page lookup: musicPage(id: $id) leads to teaser rows and their
 * content, and for editorial teasers to the linked element, down to playlist images. Each level is
 * a private list handed to its parent through selections(). The lists are declared innermost first
 * because the object's vals initialize in declaration order. At each polymorphic level, __typename
 * is selected next to a single-type fragment, so an object of any other type returns only its type
 * name.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicPage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRow
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowContentElement

object GetSearchMusicRecommendationsQuerySelections {
    /**
     * Leaf fields of one proxy image; url and size are both required strings.
     */
    private val imageSelections = listOf(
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
     * images is [MusicProxyImage!]: the list itself may be null, but none of its entries may be.
     */
    private val imagesSelections = listOf(
        CompiledField.Builder(
            name = "images",
            type = MusicProxyImage.type.notNull().list()
        ).selections(imageSelections).build()
    )

    /**
     * __typename lets each element be matched against the fragment. Only an element whose type is
     * MusicPlaylist receives images; any other element comes back with its type name alone.
     */
    private val playlistSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment
            .Builder(
                typeCondition = "MusicPlaylist",
                possibleTypes = listOf("MusicPlaylist")
            )
            .selections(imagesSelections)
            .build()
    )

    /**
     * Fields of an editorial teaser: rrn is a required ID, the three text fields are nullable, and
     * element descends into the playlist selections above.
     */
    private val elementSelections = listOf(
        CompiledField.Builder(
            name = "rrn",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "subTitleOne",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "subTitleTwo",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "element",
            type = MusicElement.type
        ).selections(playlistSelections).build()
    )

    /**
     * Row content is filtered the same way, so only MusicTeaserEditorial entries carry the rrn,
     * titles and element.
     */
    private val editorialSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment
            .Builder(
                typeCondition = "MusicTeaserEditorial",
                possibleTypes = listOf("MusicTeaserEditorial")
            )
            .selections(elementSelections)
            .build()
    )

    /**
     * content uses .list() with no notNull(), so both the list and its entries may be null.
     */
    private val teaserRowSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "content",
            type = MusicTeaserRowContentElement.type.list()
        ).selections(editorialSelections).build()
    )

    /**
     * teaserRows has the same nullable-list shape as content.
     */
    private val teaserRowsSelections = listOf(
        CompiledField.Builder(
            name = "teaserRows",
            type = MusicTeaserRow.type.list()
        ).selections(teaserRowSelections).build()
    )

    /**
     * The id argument is bound to the operation variable named id, so that name has to match the
     * variable the query declares. musicPage is nullable, so a page that does not resolve yields
     * null instead of rows.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "musicPage",
            type = MusicPage.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("id")
                ).build()
            )
        ).selections(teaserRowsSelections).build()
    )
}
