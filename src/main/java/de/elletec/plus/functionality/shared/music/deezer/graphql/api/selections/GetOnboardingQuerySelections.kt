/*
 * Describes, as Apollo compiled selections, the response shape of the onboarding query. It goes
 * from onboardingSteps to artistsPicker, then to the picking limits, the genres and one page of
 * artists. Properties are defined bottom-up, and each leaf list is referenced by the field that
 * wraps it. Kotlin object properties initialize in declaration order, so a forward reference would
 * read null. Query variables enter at two places: context on onboardingSteps, and cursor with
 * batchSize on artists. Only selections is exposed.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ArtistsPickerStep
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingArtistsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingArtistsEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingGenre
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingSteps
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * This query gets the data for the artist selection on onboarding for the user.
 */
object GetOnboardingQuerySelections {
    /**
     * Used for each genre. Both id and name are declared as non-null strings.
     */
    private val idNameSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Full connection page info. Both direction flags are non-null, while startCursor and
     * endCursor are nullable.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "hasPreviousPage",
            type = GraphQLBoolean.type.notNull()
        ).build(),
      CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        ).build(),
      CompiledField.Builder(
            name = "startCursor",
            type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
            name = "endCursor",
            type = GraphQLString.type
        ).build()
    )

    /**
     * __typename goes with the Artist fragment so the runtime can check the returned type against
     * possibleTypes before applying the MinimalArtistFields selections.
     */
    private val artistNodeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
            typeCondition = "Artist",
            possibleTypes = listOf("Artist")
        ).selections(
            selections = MinimalArtistFieldsSelections.selections
        ).build()
    )

    /**
     * node uses Artist.type without notNull, so an edge may carry no artist.
     */
    private val artistEdgesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "node",
            type = Artist.type
        )
          .selections(
              selections = artistNodeSelections
          ).build()
    )

    /**
     * edges has type [OnboardingArtistsEdge!]!, so neither the list nor its entries may be null,
     * though each entry's node still may be.
     */
    private val artistsConnectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        )
          .selections(
              selections = pageInfoSelections
          ).build(),
      CompiledField.Builder(
            name = "edges",
            type = OnboardingArtistsEdge.type.notNull().list().notNull()
        )
          .selections(
              selections = artistEdgesSelections
          ).build()
    )

    /**
     * maximumArtistsToPick and displayGenreBar are non-null. On artists, the argument names differ
     * from the variable names: after takes the query variable cursor and first takes batchSize.
     * Renaming either variable therefore means editing these CompiledVariable names too. For
     * example, cursor set to the previous page's endCursor and batchSize = 20 requests the next 20
     * artists after that position.
     */
    private val pickerStepSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "maximumArtistsToPick",
            type = GraphQLInt.type.notNull()
        ).build(),
      CompiledField.Builder(
            name = "displayGenreBar",
            type = GraphQLBoolean.type.notNull()
        ).build(),
      CompiledField.Builder(
            name = "genres",
            type = OnboardingGenre.type.notNull().list().notNull()
        )
          .selections(
              selections = idNameSelections
          ).build(),
      CompiledField.Builder(
            name = "artists",
            type = OnboardingArtistsConnection.type.notNull()
        )
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "after",
                      value = CompiledVariable("cursor")
                  ).build(),
                  CompiledArgument.Builder(
                      name = "first",
                      value = CompiledVariable("batchSize")
                  ).build()
              )
          )
          .selections(
              selections = artistsConnectionSelections
          ).build()
    )

    /**
     * artistsPicker is non-null inside onboardingSteps, so whenever the steps object is present
     * the picker is too.
     */
    private val artistsPickerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "artistsPicker",
            type = ArtistsPickerStep.type.notNull()
        )
          .selections(
              selections = pickerStepSelections
          ).build()
    )

    /**
     * The root field of this query. onboardingSteps itself is nullable and takes the context
     * variable.
     */
    private val onboardingStepsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "onboardingSteps",
            type = OnboardingSteps.type
        )
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "context",
                      value = CompiledVariable("context")
                  ).build()
              )
          )
          .selections(
              selections = artistsPickerSelections
          ).build()
    )

    val selections: List<CompiledSelection> = onboardingStepsSelections
}
