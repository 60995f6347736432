/*
 * Turns a JSON message into a CastMediaConsumedEvent only when its name is MediaConsumed, and
 * writes such an event back as an object holding name and payload. The payload goes through the
 * adapter Moshi provides for CastMediaConsumedPayload.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.elletec.plus.functionality.player.cast.entities.CastMediaConsumedEvent
import de.elletec.plus.functionality.player.cast.entities.CastMediaConsumedPayload

class MediaConsumedEventAdapter(moshi: Moshi) :
  JsonAdapter<CastMediaConsumedEvent>() {

  private val payloadAdapter = moshi.adapter<CastMediaConsumedPayload>(CastMediaConsumedPayload::class.java)

  override fun fromJson(reader: JsonReader): CastMediaConsumedEvent? {
    // The whole value is consumed first, so the reader moves past it even when null is returned; a
    // value that is not an object fails the cast.
    val message = reader.readJsonValue() as Map<*, *>
    if (
      message["name"] == "MediaConsumed"
    ) {
      val name = message["name"].toString()
      val payload = payloadAdapter.fromJsonValue(message["payload"])!!
      return CastMediaConsumedEvent(
        name = name,
        payload = payload,
      )

    } else {
      return null
    }
  }

  override fun toJson(writer: JsonWriter, value: CastMediaConsumedEvent?) {
    if (value == null) return;

    writer.beginObject()
    writer.name("name").value(value.name)
    writer.name("payload").apply { payloadAdapter.toJson(writer, value.payload) }
    writer.endObject()
  }
}
