/*
 * Converts ApiAudiobooksSaveListenProgressRequest to and from a JSON object with the keys
 * chapterRrn and playedDurationInChapter. One String adapter is fetched from Moshi at construction
 * and reads and writes both values. fromJson collects the fields into nullable locals in whatever
 * key order they arrive. It builds the object only after the closing brace is consumed. toJson
 * writes both keys in a fixed order.
 */
package de.elletec.plus.framework.ds.retrofit.models.audiobooks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiAudiobooksSaveListenProgressRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiAudiobooksSaveListenProgressRequest>() {
  /**
   * The order sets the indexes that selectName returns: 0 for chapterRrn and 1 for
   * playedDurationInChapter, which the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chapterRrn",
      "playedDurationInChapter")

  /**
   * Shared by both fields, because both are non-null Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chapterRrn")

  override fun fromJson(reader: JsonReader): ApiAudiobooksSaveListenProgressRequest {
    var chapterRrn: String? = null
    var playedDurationInChapter: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either key throws at once instead of leaving the local null. A repeated
      // key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> chapterRrn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterRrn",
            "chapterRrn", reader)
        1 -> playedDurationInChapter = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("playedDurationInChapter", "playedDurationInChapter",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that throws a missing-property error
    // here. For example, {"chapterRrn":"x"} fails on playedDurationInChapter.
    return ApiAudiobooksSaveListenProgressRequest(
        chapterRrn = chapterRrn ?: throw Util.missingProperty("chapterRrn", "chapterRrn", reader),
        playedDurationInChapter = playedDurationInChapter ?: throw
            Util.missingProperty("playedDurationInChapter", "playedDurationInChapter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiAudiobooksSaveListenProgressRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chapterRrn")
    stringAdapter.toJson(writer, value.chapterRrn)
    writer.name("playedDurationInChapter")
    stringAdapter.toJson(writer, value.playedDurationInChapter)
    writer.endObject()
  }

  /**
   * 60 is only the builder's starting capacity. The result is a fixed label that names the model
   * type.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ApiAudiobooksSaveListenProgressRequest")
      .append(')')
  }
}
