package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.elletec.plus.functionality.player.cast.entities.CastMediaConsumedEvent
import de.elletec.plus.functionality.player.cast.entities.CastMediaStartedEvent
import java.lang.reflect.Type

/**
 * Hands Moshi the adapters of the receiver's tracking messages; other types go to the next factory.
 */
class MediaEventAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        when (type) {
            CastMediaStartedEvent::class.java -> MediaStartedEventAdapter(moshi)
            CastMediaConsumedEvent::class.java -> MediaConsumedEventAdapter(moshi)
            else -> null
        }
}
