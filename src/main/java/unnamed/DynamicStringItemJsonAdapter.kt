/*
 * Reads and writes a DynamicStringItem as a JSON object with the fields key and value, passing
 * both strings through one nullable-string adapter that Moshi provides. Reading walks the object
 * field by field and builds the item at the end. Writing always emits both names, even when a
 * value is null.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DynamicStringItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicStringItem>() {
    public override fun toString(): String = "GeneratedJsonAdapter(DynamicStringItem)"
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "key"
        )

    public override fun fromJson(reader: JsonReader): DynamicStringItem {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for key, 1 for value and -1 for any other name, which is
            // skipped along with its value; if a name appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DynamicStringItem(
            key = key,
            value = value,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: DynamicStringItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
