/*
 * Turns a stream of player metadata into a stream of fullscreen fragment classes. Each metadata
 * item is mapped to a content type from its own track fields. A content type is resolved only when
 * it differs from the previous one. The first injected provider that returns a class for it wins.
 * An unhandled metadata subtype, or a type no provider knows, fails the flow with an error.
 */
package de.elletec.plus.ui.mobile.audioplayer.usecase
import javax.inject.Inject
import androidx.fragment.app.Fragment
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.toMiniAudioPlayerContentType
import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass
import unnamed.toContentType

@Singleton
public class GetAudioPlayerCoordinatorFragmentClassUseCase @Inject constructor(
    private val fullscreenAudioPlayerProviders: Set<@JvmSuppressWildcards FullscreenAudioPlayerProvider>,
) {

    /**
     * For example, two Deezer tracks in a row whose context type maps to the same content type
     * emit one class, not two, so downstream the fragment is not rebuilt per track.
     */
    public fun mapToFragmentClass(
        mediaPlayerMetaData: Flow<MediaPlayerMetaData?>
    ): Flow<KClass<out Fragment>> =
        mediaPlayerMetaData
            .map { metaData ->
                when (metaData) {
                    is MediaPlayerMetaData.CbcPlayer -> metaData.cbcTrack.cbcStreamType.toContentType()
                    is MediaPlayerMetaData.Deezer ->
                        metaData.track.context
                            .type
                            .toMiniAudioPlayerContentType()
                    // Null metadata is dropped by filterNotNull, so nothing is emitted while no
                    // metadata exists and the last emitted class stays current.
                    null -> null
                    else -> error("Invalid metadata type: $metaData")
                }
            }
            .filterNotNull()
            .distinctUntilChanged()
            .map { contentType ->
                // First provider that knows the content type wins
                fullscreenAudioPlayerProviders.firstNotNullOfOrNull { it.getFragmentClass(contentType) }
                    ?: error("No suitable fullscreen fragment found for content type $contentType")
            }
}
