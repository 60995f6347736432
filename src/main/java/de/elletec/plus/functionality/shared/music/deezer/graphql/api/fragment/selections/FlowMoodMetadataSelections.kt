/*
 * Describes the metadata requested for a flow mood: a required id and title, and a required assets
 * object with an optional hardwareSquareIcon of type UIAsset. The icon's sub-selection spreads
 * FlowMoodPictureSelections when __typename is UIAsset. One request therefore returns the icon's
 * URL lists in five square sizes.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowMoodAssets
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.UIAsset

object FlowMoodMetadataSelections {
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "assets",
      type = FlowMoodAssets.type.notNull()
    ).selections(AssetsSelections.__root).build()
  )

  val __root: List<CompiledField> = __selections

  /**
   * __typename comes first. An icon whose __typename is not UIAsset yields only that field and
   * none of the URL lists.
   */
  private object HardwareSquareIconSelections {
    private val __selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "UIAsset",
        possibleTypes = listOf(
          "UIAsset"
        )
      ).selections(FlowMoodPictureSelections.__root).build()
    )

    val __root: List<CompiledSelection> = __selections
  }

  /**
   * assets must be present, but hardwareSquareIcon inside it may be null.
   */
  private object AssetsSelections {
    private val __selections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "hardwareSquareIcon",
        type = UIAsset.type
      ).selections(HardwareSquareIconSelections.__root).build()
    )

    val __root: List<CompiledField> = __selections
  }
}
