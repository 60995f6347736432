/*
 * Selects five square renderings of one asset by requesting the same urls field five times. Each
 * request has its own alias (icon, small, medium, large, extraLarge) and its own uiAssetRequest
 * size map. Every alias is typed [String!]!, a required list of required URL strings.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

object FlowMoodPictureSelections {
  /**
   * run keeps the five size maps local to the initializer, which executes once when the object is
   * first used.
   */
  private val __selections: List<CompiledField> = run {
    // Sizes double at each step, 64, 128, 256, 512 and 1024, with width always equal to height.
    val _urls_icon_uiAssetRequest = mapOf<String, Any?>(
      "width" to 64,
      "height" to 64
    )

    val _urls_small_uiAssetRequest = mapOf<String, Any?>(
      "width" to 128,
      "height" to 128
    )

    val _urls_medium_uiAssetRequest = mapOf<String, Any?>(
      "width" to 256,
      "height" to 256
    )

    val _urls_large_uiAssetRequest = mapOf<String, Any?>(
      "width" to 512,
      "height" to 512
    )

    val _urls_extraLarge_uiAssetRequest = mapOf<String, Any?>(
      "width" to 1024,
      "height" to 1024
    )
    // GraphQL won't merge one field requested with different arguments under the same response
    // key, so each request gets an alias. The response then holds five keys, for example icon with
    // the URLs for the 64 by 64 request.
    listOf(
      CompiledField.Builder(
        name = "urls",
        type = GraphQLString.type.notNull().list().notNull()
      )
      .alias("icon")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "uiAssetRequest",
          value = _urls_icon_uiAssetRequest
        ).build()
      ))
      .build(),
      CompiledField.Builder(
        name = "urls",
        type = GraphQLString.type.notNull().list().notNull()
      )
      .alias("small")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "uiAssetRequest",
          value = _urls_small_uiAssetRequest
        ).build()
      ))
      .build(),
      CompiledField.Builder(
        name = "urls",
        type = GraphQLString.type.notNull().list().notNull()
      )
      .alias("medium")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "uiAssetRequest",
          value = _urls_medium_uiAssetRequest
        ).build()
      ))
      .build(),
      CompiledField.Builder(
        name = "urls",
        type = GraphQLString.type.notNull().list().notNull()
      )
      .alias("large")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "uiAssetRequest",
          value = _urls_large_uiAssetRequest
        ).build()
      ))
      .build(),
      CompiledField.Builder(
        name = "urls",
        type = GraphQLString.type.notNull().list().notNull()
      )
      .alias("extraLarge")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "uiAssetRequest",
          value = _urls_extraLarge_uiAssetRequest
        ).build()
      ))
      .build()
    )
  }

  val __root: List<CompiledField> = __selections
}
