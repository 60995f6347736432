/*
 * Declares, as Apollo compiled field trees, the fields the For You feed selects for a Deezer
 * audiobook: scalar fields at the top, plus nested objects for the teaser picture and the authors.
 * The two private lists are child selections plugged into fields of the public list. They must
 * stay above it, because object properties initialize top to bottom.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookContributor
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object ForYouDeezerAudioBookFieldsSelections {
    /**
     * The urls field takes its pictureRequest argument from the operation variable
     * deezerAudiobookPictureRequest, so any operation using these selections must declare that
     * variable.
     */
    private val pictureSelections = listOf(
        CompiledField.Builder("urls", GraphQLString.type.notNull().list().notNull())
            .arguments(listOf(
                    CompiledArgument.Builder("pictureRequest", CompiledVariable("deezerAudiobookPictureRequest"))
                            .build()
            ))
            .build(),
        CompiledField.Builder("copyright", GraphQLString.type)
            .build()
    )
    private val contributorSelections = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull())
            .build()
    )
    /**
     * Root selection. The description field comes back under the response key
     * audiobookDescription. The authors field is a non-null list of non-null contributors, so it
     * may be empty but never null.
     */
    val selections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("teaserImage", DeezerAudiobookPicture.type.notNull())
            .selections(pictureSelections)
            .build(),
        CompiledField.Builder("duration", Duration.type)
            .build(),
        CompiledField.Builder("description", GraphQLString.type)
            .alias("audiobookDescription")
            .build(),
        CompiledField.Builder("authors", DeezerAudiobookContributor.type.notNull().list().notNull())
            .selections(contributorSelections)
            .build()
    )
}
