/*
 * Suspending hook mapping a manifest, a selected source index and a video config to a manifest or
 * null.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Manifest

public interface PlaylistManifestTransformer {
    public suspend fun transformManifest(
        manifest: Manifest,
        selectedSourceIndex: Int,
        videoConfig: VideoConfig,
    ): Manifest?
}
