/*
 * Turns a JSON message into a CastMediaStartedEvent only when its name is MediaStarted and returns
 * null for any other name. It writes an event as an object holding name and payload.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.elletec.plus.functionality.player.cast.entities.CastMediaStartedEvent
import de.elletec.plus.functionality.player.cast.entities.CastMediaStartedPayload

class MediaStartedEventAdapter(moshi: Moshi) :
  JsonAdapter<CastMediaStartedEvent>() {

  private val payloadAdapter = moshi.adapter(CastMediaStartedPayload::class.java)

  override fun fromJson(reader: JsonReader): CastMediaStartedEvent? {
    val message = reader.readJsonValue() as Map<*, *>
    return if (
      message["name"] == "MediaStarted"
    ) {
      val name = message["name"].toString()
      // A missing or null payload makes this line throw, so a MediaStarted message without a
      // payload fails instead of yielding an event.
      val payload = payloadAdapter.fromJsonValue(message["payload"])!!
      CastMediaStartedEvent(
        name = name,
        payload = payload,
      )
    } else {
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: CastMediaStartedEvent?) {
    if (value == null) return

    writer.beginObject()
    writer.name("name").value(value.name)
    writer.name("payload").apply { payloadAdapter.toJson(writer, value.payload) }
    writer.endObject()
  }
}
