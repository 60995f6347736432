/*
 * Describes, as Apollo compiled selections, the field tree that the single DeezerAudiobook query
 * reads. Small private lists for pictures, contributors, chapters, progress and favorite state are
 * nested inside audiobookSelections, which sits under the one root field in query. That root field
 * takes its audiobookId argument from the operation variable of the same name, so that variable
 * must be supplied when the query runs. Each list is a fixed value built once, when the object is
 * first used.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.DeezerAudiobookContributorFragmentSelections
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.DeezerAudiobookPictureFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookFavorite
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookListenProgress
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Date
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobook
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookChapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookContributor
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Lists are declared in the order they are embedded: object properties initialize top to bottom,
 * so each child list is already built when a later list refers to it. Moving a list below its user
 * could leave that user reading a list that is not yet set.
 */
object GetDeezerAudiobookQuerySelections {
    /**
     * __typename is selected next to the fragment so the runtime can check the returned type
     * against the fragment's condition. Only DeezerAudiobookPicture matches here, and the picture
     * fields come from the shared fragment selections.
     */
    private val pictureSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "DeezerAudiobookPicture",
            possibleTypes = listOf("DeezerAudiobookPicture")
        ).selections(
            selections = DeezerAudiobookPictureFragmentSelections.selections
        ).build()
    )

    /**
     * Author entries reuse the shared contributor fragment, so a change to contributor fields
     * belongs in that fragment and reaches authors and speakers alike.
     */
    private val authorSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "DeezerAudiobookContributor",
            possibleTypes = listOf("DeezerAudiobookContributor")
        ).selections(
            selections = DeezerAudiobookContributorFragmentSelections.selections
        ).build()
    )

    /**
     * This list has the same content as authorSelections but is its own list, so editing one
     * leaves the other unchanged.
     */
    private val speakerSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "DeezerAudiobookContributor",
            possibleTypes = listOf("DeezerAudiobookContributor")
        ).selections(
            selections = DeezerAudiobookContributorFragmentSelections.selections
        ).build()
    )

    /**
     * For each chapter, id, title and originId are non-null, while duration and mediaId have no
     * notNull wrapper and may be null. Code reading a chapter must handle a missing duration or
     * media id.
     */
    private val chapterSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "duration",
            type = Duration.type
        ).build(),
        CompiledField.Builder(
            name = "originId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "mediaId",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Progress pairs a chapterRrn string with playedDurationInChapter as a non-null Int. The
     * progress field itself is nullable, so both values can be absent together.
     */
    private val progressSelections = listOf(
        CompiledField.Builder(
            name = "chapterRrn",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "playedDurationInChapter",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    private val favoriteSelections = listOf(
        CompiledField.Builder(
            name = "isFavorite",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * Wrappers read from the inside out. For example,
     * DeezerAudiobookContributor.type.notNull().list().notNull() means
     * [DeezerAudiobookContributor!]!: a required list whose items are also required. teaserImage
     * is one required object, while progress and favorite have no wrapper and may be null.
     */
    private val audiobookSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "originId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "publisher",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "releaseDate",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "duration",
            type = Duration.type
        ).build(),
        CompiledField.Builder(
            name = "teaserImage",
            type = DeezerAudiobookPicture.type.notNull()
        ).selections(
            selections = pictureSelections
        ).build(),
        CompiledField.Builder(
            name = "authors",
            type = DeezerAudiobookContributor.type.notNull().list().notNull()
        ).selections(
            selections = authorSelections
        ).build(),
        CompiledField.Builder(
            name = "speakers",
            type = DeezerAudiobookContributor.type.notNull().list().notNull()
        ).selections(
            selections = speakerSelections
        ).build(),
        CompiledField.Builder(
            name = "chapters",
            type = DeezerAudiobookChapter.type.notNull().list().notNull()
        ).selections(
            selections = chapterSelections
        ).build(),
        CompiledField.Builder(
            name = "progress",
            type = AudiobookListenProgress.type
        ).selections(
            selections = progressSelections
        ).build(),
        CompiledField.Builder(
            name = "favorite",
            type = AudiobookFavorite.type
        ).selections(
            selections = favoriteSelections
        ).build()
    )

    /**
     * The root field deezerAudiobook is nullable, so a lookup can return no audiobook. Its
     * audiobookId argument is a CompiledVariable, so the value is taken from the operation
     * variables at run time and is not fixed here.
     */
    val query = listOf(
        CompiledField.Builder(
            name = "deezerAudiobook",
            type = DeezerAudiobook.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "audiobookId",
                    value = CompiledVariable("audiobookId")
                ).build()
            )
        ).selections(
            selections = audiobookSelections
        ).build()
    )
}
