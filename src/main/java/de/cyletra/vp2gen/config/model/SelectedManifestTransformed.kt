/*
 * Holds a manifest picked for playback together with the manifest it was built from, so
 * transformer output can be rebuilt from the untransformed input. The factory passes the manifest
 * through each configured transformer in list order, giving each the previous result. A
 * transformer that returns null leaves the manifest as it was, and one that throws is reported and
 * skipped, while cancellation is rethrown. Fallback and recreation start from originalManifest
 * when it is present, so transformers run on the raw manifest again rather than on their own
 * earlier output.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerManifestTransformationException
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Manifest
import java.util.concurrent.CancellationException

/**
 * The private constructor means instances come only from the factory, which stores the factory's
 * input manifest beside the transformed one handed to SelectedManifest.
 */
class SelectedManifestTransformed private constructor(
    val originalManifest: Manifest,
    manifest: Manifest,
    selectedSourceIndex: Int = manifest.selectMainSourceIndex()
) : SelectedManifest(manifest, selectedSourceIndex) {
    /**
     * Adds originalManifest to the base comparison, so two wrappers with equal transformed output
     * but different inputs are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedManifestTransformed) return false
        if (!super.equals(other)) return false
        if (originalManifest != other.originalManifest) return false
        return true
    }

    /**
     * Mixes originalManifest into the base hash so that objects equal under equals get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + originalManifest.hashCode()
        return result
    }

    /**
     * Factory for creating transformed selected manifests
     */
    class SelectedManifestFactory(
        private val playlistManifestTransformers: List<PlaylistManifestTransformer>,
        private val errorReportingProvider: PlayerErrorReportingProvider
    ) {
        suspend fun createSelectedManifest(
            manifest: Manifest,
            videoConfig: VideoConfig,
            selectedSourceIndex: Int = manifest.selectMainSourceIndex()
        ): SelectedManifest {
            // Example with transformers [A, B]: B receives A's output, but if A throws, B receives
            // the untouched input manifest.
            val transformedManifest = playlistManifestTransformers.fold(manifest) { acc, it ->
                try {
                    @Suppress("RunCatchingNotAllowed")
                    it.transformManifest(acc, selectedSourceIndex, videoConfig) ?: acc
                } catch (e: CancellationException) {
                    // CancellationException may never be swallowed.
                    throw e
                } catch (e: Throwable) {
                    errorReportingProvider.report(
                        PlayerManifestTransformationException(
                            "Transforming manifest of ${videoConfig.meta.id} failed.",
                            e
                        )
                    )
                    // Returning the accumulator keeps the chain going with the last manifest that
                    // transformed successfully.
                    acc
                }
            }

            // originalManifest is the factory's input, never an intermediate result of the chain.
            return SelectedManifestTransformed(
                originalManifest = manifest,
                manifest = transformedManifest,
                selectedSourceIndex = selectedSourceIndex
            )
        }

        /**
         * The next source of the same manifest, or null when there is no manifest or the chain ends.
         */
        suspend fun createFallbackManifest(selectedManifest: SelectedManifest?, videoConfig: VideoConfig): SelectedManifest? {
            selectedManifest ?: return null
            // Starts from the untransformed manifest so the transformers are not applied on top of
            // their own output.
            val manifest = (selectedManifest as? SelectedManifestTransformed)?.originalManifest ?: selectedManifest.manifest
            // Example: with 3 sources, index 1 yields index 2, while index 2 gives 3, which is not
            // below the size, so null is returned.
            val newStreamIndex = selectedManifest.selectedSourceIndex + 1
            if (manifest.sources.size <= newStreamIndex) return null
            return createSelectedManifest(manifest, videoConfig, newStreamIndex)
        }

        /**
         * The video's SD manifest, or null when it has none or [selectedManifest] already is it.
         */
        suspend fun createSdManifest(selectedManifest: SelectedManifest, videoConfig: VideoConfig): SelectedManifest? {
            val sdManifest = videoConfig.sdManifest ?: return null
            // Rebuilds only when the current selection is not both flagged SD and equal to the SD
            // manifest, and then uses the SD manifest's main source index.
            if (selectedManifest.isSd && selectedManifest.manifest == sdManifest) return null
            return createSelectedManifest(sdManifest, videoConfig)
        }

        /**
         * Uses the manifest from the given [selectedManifest] to recreate the given [selectedManifest].
         */
        suspend fun recreateSelectedManifest(selectedManifest: SelectedManifest, videoConfig: VideoConfig) =
            createSelectedManifest(
                manifest = (selectedManifest as? SelectedManifestTransformed)?.originalManifest
                    ?: selectedManifest.manifest,
                videoConfig = videoConfig,
                selectedSourceIndex = selectedManifest.selectedSourceIndex
            )
    }
}
