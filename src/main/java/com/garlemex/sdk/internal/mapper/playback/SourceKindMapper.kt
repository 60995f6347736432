/*
 * Translates a Media2.MediaType2 into the SubSchemaMedia.MediaType with the matching lowercase
 * name, so LIVE_STREAM becomes live_stream.
 */
package com.garlemex.sdk.internal.mapper.playback

import com.garlemex.sdk.internal.media2.Media2
import com.garlemex.sdk.internal.subschemas.SubSchemaMedia

internal class SourceKindMapper : (Media2.MediaType2) -> SubSchemaMedia.MediaType {
	override fun invoke(mediaType: Media2.MediaType2): SubSchemaMedia.MediaType {
		// There is no else branch, so a new media type must be added here before this compiles.
		return when (mediaType) {
			Media2.MediaType2.TALK -> SubSchemaMedia.MediaType.talk
			Media2.MediaType2.SONG -> SubSchemaMedia.MediaType.song
			Media2.MediaType2.EXTERNAL -> SubSchemaMedia.MediaType.external
			Media2.MediaType2.LIVE_STREAM -> SubSchemaMedia.MediaType.live_stream
		}
	}
}
