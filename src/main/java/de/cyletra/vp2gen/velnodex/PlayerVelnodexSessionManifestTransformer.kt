package de.cyletra.vp2gen.velnodex

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.model.PlaylistManifestTransformer
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Manifest

internal class PlayerVelnodexSessionManifestTransformer(
    private val velnodexController: PlayerVelnodexController,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
) : PlaylistManifestTransformer {
    /**
     * Velnodex is used only when the video type's name is in the remote config's enabled list.
     * Otherwise the manifest is returned unchanged.
     */
    override suspend fun transformManifest(
        manifest: Manifest,
        selectedSourceIndex: Int,
        videoConfig: VideoConfig,
    ): Manifest =
        if (remoteConfigProvider.getRemoteConfig().ssai.velnoDex.enable.contains(videoConfig.type.name)) {
            // The reset runs on every enabled call, even when the selected source is not Velnodex.
            velnodexController.reset()
            manifest.copy(
                sources = manifest.sources.mapIndexed { index, source ->
                    if (index == selectedSourceIndex && source.isVelnodex) {
                        velnodexController.createVelnodexSession(manifest.sources[selectedSourceIndex])
                    } else {
                        source
                    }
                },
            )
        } else {
            manifest
        }
}
