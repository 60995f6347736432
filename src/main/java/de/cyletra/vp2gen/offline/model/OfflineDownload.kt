/*
 * Models one offline download as its id, manifest, progress and optional error, with getters that
 * read only the manifest's first source and first license server.
 */
package de.cyletra.vp2gen.offline.model

import android.net.Uri
import com.google.android.exoplayer2.C
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.extension.toContentType
import de.cyletra.vp2gen.model.source.Manifest

data class OfflineDownload(
    val id: String,
    val downloadManifest: Manifest,
    val progress: DownloadProgress = DownloadProgress(),
    val error: PlayerCoreError.OfflineError? = null,
    @Deprecated("")
    val isMigrated: Boolean = false,
) {
    /**
     * Null when the manifest has no sources, and any later sources are ignored.
     */
    val downloadUrl: String?
        get() = this.downloadManifest.sources.firstOrNull()?.url

    val licenseServerUrl: String?
        get() = this.downloadManifest.licenseServers.firstOrNull()?.address

    val isProgressiveContent: Boolean
        get() {
            // Content type 4 marks progressive (non-adaptive) media
            return downloadManifest.sources.firstOrNull()?.url?.let { Uri.parse(it) }?.let {
                // Parses the first source URL and compares its detected type with
                // C.CONTENT_TYPE_OTHER, and a missing source yields false.
                it.toContentType() == C.CONTENT_TYPE_OTHER
            } ?: false
        }
}
