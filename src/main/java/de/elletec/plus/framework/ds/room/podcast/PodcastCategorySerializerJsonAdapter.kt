/*
 * Reads and writes PodcastCategorySerializer as a JSON object with an optional title and the id
 * under the name rrn. A missing title falls back to the class default.
 */
package de.elletec.plus.framework.ds.room.podcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PodcastCategorySerializerJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastCategorySerializer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "rrn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<PodcastCategorySerializer>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PodcastCategorySerializer").append(')')
  }

  override fun fromJson(reader: JsonReader): PodcastCategorySerializer {
    var title: String? = null
    var id: String? = null
    // Bit 0 set means title was not read and must take its default; all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value is null, so an explicit null title counts as
          // given.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null rrn fails here, while a missing rrn fails after the object ends; if a
          // key repeats, its last value is kept.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "rrn", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The plain constructor runs only when title was read; e.g. {"rrn":"a"} leaves mask0 at -1 and
    // takes the other branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PodcastCategorySerializer(
          title = title,
          id = id ?: throw Util.missingProperty("id", "rrn", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PodcastCategorySerializer> = this.constructorRef ?:
          PodcastCategorySerializer::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup result is cached in the volatile field, so threads that race here at worst
          // repeat the lookup.
          this.constructorRef = it
        }
      // mask0 tells the constructor to use title's default, null, in place of the unread value.
      return localConstructor.newInstance( 
          title,
          id ?: throw Util.missingProperty("id", "rrn", reader),
          mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PodcastCategorySerializer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    // The id is written under the name rrn, matching what fromJson reads.
    writer.name("rrn")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
