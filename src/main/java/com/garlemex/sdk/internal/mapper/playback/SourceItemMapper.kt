/*
 * Converts a Media100 into a SubSchemaMedia100, passing mediaId and encoding through unchanged and
 * translating mediaType through an injectable function that defaults to SourceKindMapper.
 */
package com.garlemex.sdk.internal.mapper.playback

import com.garlemex.sdk.internal.media2.Media2
import com.garlemex.sdk.internal.subschemas.SubSchemaMedia

internal class SourceItemMapper(
	private val mapper: (Media2.MediaType2) -> SubSchemaMedia.MediaType = SourceKindMapper(),
) : (Media2.Media100) -> SubSchemaMedia.SubSchemaMedia100 {
	override fun invoke(media100: Media2.Media100): SubSchemaMedia.SubSchemaMedia100 {
			return SubSchemaMedia.SubSchemaMedia100(
				mediaId = media100.mediaId,
				encoding = media100.encoding,
				mediaType = mapper(media100.mediaType),
			)
	}
}
