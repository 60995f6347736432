/*
 * Exposes the URL parameter replace use case through the PlaylistManifestTransformer interface by
 * delegating each manifest to it.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Manifest

class PlayerManifestUrlParameterReplaceTransformer(private val urlReplaceUseCase: PlayerManifestUrlParameterReplaceUseCase) :
    PlaylistManifestTransformer {
    override suspend fun transformManifest(
        manifest: Manifest,
        selectedSourceIndex: Int,
        videoConfig: VideoConfig
    ): Manifest {
        // selectedSourceIndex is ignored. Only the manifest and videoConfig reach the use case,
        // and its result is returned as is.
        return urlReplaceUseCase.replaceLiveStreamUrlParameter(manifest, videoConfig)
    }
}
