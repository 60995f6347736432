/*
 * Reads and writes a DynamicStringsResponse as a JSON object with the single field items. The list
 * goes through the adapter Moshi provides for a List of DynamicStringItem, which in turn uses the
 * item adapter for each element. On reading, unknown fields are skipped, and a missing items field
 * leaves the list null.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DynamicStringsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicStringsResponse>() {
    public override fun toString(): String = "GeneratedJsonAdapter(DynamicStringsResponse)"
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    private val itemsAdapter: JsonAdapter<List<DynamicStringItem>?> =
        moshi.adapter<List<DynamicStringItem>?>(Types.newParameterizedType(List::class.java,
            DynamicStringItem::class.java), emptySet(), "items")

    public override fun fromJson(reader: JsonReader): DynamicStringsResponse {
        var items: List<DynamicStringItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DynamicStringsResponse(
            items = items,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: DynamicStringsResponse?) {
        // Writing null throws here instead of emitting a JSON null; only an adapter wrapped with
        // nullSafe deals with null before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
