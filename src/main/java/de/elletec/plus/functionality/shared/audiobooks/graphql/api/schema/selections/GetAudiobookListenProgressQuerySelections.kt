/*
 * Defines the listen-progress fields once at file level and uses them in the single-progress
 * query, where the progress is fetched for one id. All four fields are required, so each progress
 * needs an id, chapter, played duration and DateTime update time.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalance
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookFavorite
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookListenProgress
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Progress fields shared with [GetAudiobookListenProgressesQuerySelections].
 */
internal val listenProgressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "chapterRrn", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "playedDurationInChapter", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "updated", type = DateTime.type.notNull()).build(),
)

object GetAudiobookListenProgressQuerySelections {
    // audiobookListenProgress is nullable, so an id with no progress may give null; the id
    // argument is bound to the variable id that GetAudiobookListenProgressQuery_VariablesAdapter
    // writes.
    val ALL: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "audiobookListenProgress", type = AudiobookListenProgress.type)
            .arguments(listOf(CompiledArgument.Builder(name = "id", value = CompiledVariable("id")).build()))
            .selections(listenProgressSelections).build(),
    )
}
