/*
 * Converts the JSON response of GetMediaProgressByParentQuery to and from its Kotlin model. Data
 * reads the required progressByParent object, ProgressByParent reads its required items array, and
 * Item reads five required scalar fields per entry, with contentType handled by
 * ContentType_ResponseAdapter. Every field is forced with !!, so a missing one fails the whole
 * parse; only entries inside the items array may be null.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetMediaProgressByParentQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ContentType_ResponseAdapter

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "USELESS_CAST")
object GetMediaProgressByParentQuery_ResponseAdapter {

  object Data : Adapter<GetMediaProgressByParentQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("progressByParent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaProgressByParentQuery.Data {
      var progressByParent: GetMediaProgressByParentQuery.ProgressByParent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested progressByParent object around the single items
          // field.
          0 -> progressByParent = ProgressByParent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException if progressByParent never appeared in the data object.
      return GetMediaProgressByParentQuery.Data(
        progressByParent = progressByParent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaProgressByParentQuery.Data) {
      writer.name("progressByParent")
      ProgressByParent.obj().toJson(writer, customScalarAdapters, value.progressByParent)
    }
  }

  object ProgressByParent : Adapter<GetMediaProgressByParentQuery.ProgressByParent> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaProgressByParentQuery.ProgressByParent {
      var items: List<GetMediaProgressByParentQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the favorites list, this chain has no outer nullable(), so a null array is not
          // read as null. Entries use an unbuffered obj() because Item never rewinds. For example,
          // [null, {...}] gives a list whose first entry is null.
          0 -> items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items!! keeps the model's list non-null even though individual entries may be null.
      return GetMediaProgressByParentQuery.ProgressByParent(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaProgressByParentQuery.ProgressByParent) {
      writer.name("items")
      // Must mirror the fromJson chain so that null entries are written as JSON null.
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<GetMediaProgressByParentQuery.Item> {
    /**
     * The position of each name is its branch number in the when of fromJson, so reordering this
     * list means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "completed", "progressAbsolute", "progressRelative", "contentType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaProgressByParentQuery.Item {
      var id: String? = null
      var completed: Boolean? = null
      var progressAbsolute: Int? = null
      var progressRelative: Double? = null
      var contentType: ContentType? = null
      while (true) {
        // Fields may arrive in any order; if a name appears twice, the later value wins, because
        // each branch simply overwrites its variable.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> progressAbsolute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> progressRelative = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> contentType = ContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its field was missing. An item such as {"id":"a","completed":false} with
      // no progress or contentType fields fails at progressAbsolute!! rather than defaulting.
      return GetMediaProgressByParentQuery.Item(
        id = id!!,
        completed = completed!!,
        progressAbsolute = progressAbsolute!!,
        progressRelative = progressRelative!!,
        contentType = contentType!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order; the braces around each item come from the obj()
     * wrapper in the items chain.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaProgressByParentQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("completed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
      writer.name("progressAbsolute")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressAbsolute)
      writer.name("progressRelative")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progressRelative)
      writer.name("contentType")
      ContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
    }
  }
}
