/*
 * Describes a paged query for the artists in the onboarding artist picker, filtered by genre.
 * Nullable onboardingSteps holds a non-null artistsPicker. Its artists connection takes the
 * cursor, batchSize and genreId variables and returns page info plus a non-null list of edges,
 * each with a nullable Artist node. Each level is a private val wrapped by the next one down the
 * file, ending in the public __onboardingSteps, so the leaf-to-root declaration order must be
 * kept.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ArtistsPickerStep
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingArtistsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingArtistsEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingSteps
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo

public object FilterOnBoardingByGenreQuerySelections {
  /**
   * Both page flags are non-null, but both cursors are nullable, so code that reads endCursor to
   * ask for the next page must handle null.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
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
   * __typename is read for every node, and the MinimalArtistFieldsSelections fields apply under
   * the Artist type condition. Reading that list here initializes MinimalArtistFieldsSelections
   * the first time this object is initialized.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    )
    .selections(
      selections = MinimalArtistFieldsSelections.selections
    )
    .build()
  )

  private val __nodeField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Artist.type
    )
    .selections(__node)
    .build()
  )

  /**
   * edges is a non-null list of non-null edges, so an empty page arrives as an empty list rather
   * than null. The node inside each edge can still be null.
   */
  private val __connection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__pageInfo)
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = OnboardingArtistsEdge.type.notNull().list().notNull()
    )
    .selections(__nodeField)
    .build()
  )

  /**
   * The GraphQL arguments after and first are bound to operation variables named cursor and
   * batchSize, not to variables with the argument names, while genreId keeps its name. For
   * example, batchSize 20 asks for at most 20 artists of the genre after the given cursor.
   */
  private val __artists: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artists",
      type = OnboardingArtistsConnection.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("batchSize")
      ).build(),
      CompiledArgument.Builder(
        name = "genreId",
        value = CompiledVariable("genreId")
      ).build()
    ))
    .selections(__connection)
    .build()
  )

  private val __artistsPicker: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artistsPicker",
      type = ArtistsPickerStep.type.notNull()
    )
    .selections(__artists)
    .build()
  )

  public val __onboardingSteps: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "onboardingSteps",
      type = OnboardingSteps.type
    )
    .selections(__artistsPicker)
    .build()
  )
}
