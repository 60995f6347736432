/*
 * Pairs a content id with the manifest to download.
 */
package de.cyletra.vp2gen.offline.model

import de.cyletra.vp2gen.model.source.Manifest

data class PlayerOfflineContent(
    val id: String,
    val downloadManifest: Manifest,
)
