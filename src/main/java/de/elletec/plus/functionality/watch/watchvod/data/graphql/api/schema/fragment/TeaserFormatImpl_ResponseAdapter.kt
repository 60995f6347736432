/*
 * Reads and writes the TeaserFormat fragment, which is six fields of its own plus the
 * TeaserFormatBasic fragment, all taken from one JSON object. fromJson consumes its own listed
 * fields, rewinds, and hands the whole object to TeaserFormatBasicImpl_ResponseAdapter, so the
 * reader it gets must support rewinding. toJson writes its own fields and then the basic
 * fragment's fields into the same open object that the caller manages.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonType_ResponseAdapter

object TeaserFormatImpl_ResponseAdapter {
  object TeaserFormat :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat> {
    /**
     * The index of each name is the when branch that reads it: __typename is 0 and numberOfSeasons
     * is 5.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "ageRating", "formatType",
        "seasonsType", "productionYear", "numberOfSeasons")

    /**
     * Fields may come in any order, and unlisted names are left for the basic fragment to read
     * after the rewind. Only productionYear may be null or absent; any other missing field throws
     * at its !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat {
      var typename: String? = null
      var ageRating: Int? = null
      var formatType: FormatType? = null
      var seasonsType: SeasonType? = null
      var productionYear: Int? = null
      var numberOfSeasons: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> seasonsType = SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> productionYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> numberOfSeasons = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without returning to the start of the object, TeaserFormatBasic would see only the fields
      // after the last one consumed here. The caller has to hand in a reader that can rewind, for
      // example one wrapped with obj(true).
      reader.rewind()
      val teaserFormatBasic = TeaserFormatBasicImpl_ResponseAdapter.TeaserFormatBasic.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat(
        __typename = typename!!,
        ageRating = ageRating!!,
        formatType = formatType!!,
        seasonsType = seasonsType!!,
        productionYear = productionYear,
        numberOfSeasons = numberOfSeasons!!,
        teaserFormatBasic = teaserFormatBasic
      )
    }

    /**
     * Writes name/value pairs only; the caller opens and closes the object. A null productionYear
     * is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("formatType")
      FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
      writer.name("seasonsType")
      SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonsType)
      writer.name("productionYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productionYear)
      writer.name("numberOfSeasons")
      IntAdapter.toJson(writer, customScalarAdapters, value.numberOfSeasons)
      // The basic fragment writes its fields into this same object, so any name it shares with the
      // fields above would appear twice in the output.
      TeaserFormatBasicImpl_ResponseAdapter.TeaserFormatBasic.toJson(writer, customScalarAdapters,
          value.teaserFormatBasic)
    }
  }
}
