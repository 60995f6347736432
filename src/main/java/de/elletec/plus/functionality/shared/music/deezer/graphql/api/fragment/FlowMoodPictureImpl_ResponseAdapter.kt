/*
 * Converts the FlowMoodPicture fragment between JSON and its data class. fromJson fills five
 * string lists by name, in any order, and toJson writes them back under the same names in a fixed
 * order. Neither method opens or closes an object, so the caller supplies the surrounding braces.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object FlowMoodPictureImpl_ResponseAdapter {
  object FlowMoodPicture :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodPicture> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "icon",
      "small",
      "medium",
      "large",
      "extraLarge"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodPicture {
      var icon: List<String>? = null
      var small: List<String>? = null
      var medium: List<String>? = null
      var large: List<String>? = null
      var extraLarge: List<String>? = null
      // selectName returns the position in RESPONSE_NAMES, so "large", for example, gives 3; each
      // case index must match that list's order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array of strings; an empty array yields an empty list, which still
          // passes the !! checks below.
          0 -> icon = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> small = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> medium = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> large = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> extraLarge = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every size list is required: a missing key leaves its variable null, and !! throws a
      // NullPointerException.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodPicture(
        icon = icon!!,
        small = small!!,
        medium = medium!!,
        large = large!!,
        extraLarge = extraLarge!!
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, whatever order they were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodPicture,
    ) {
      writer.name("icon")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.icon)

      writer.name("small")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.small)

      writer.name("medium")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.medium)

      writer.name("large")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.large)

      writer.name("extraLarge")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.extraLarge)
    }
  }
}
