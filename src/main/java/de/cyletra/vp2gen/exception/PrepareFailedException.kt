/*
 * Reports why preparing playback was refused, with each cause modelled as a Reasons subtype that
 * carries its own text. The exception message joins the reason's simple class name and that text,
 * e.g. "AdOnlyButNoAd: StreamType.AD_ONLY is set but no ad slot is present. ...". Equality and
 * hash code depend only on the reason, so two exceptions are equal exactly when their reasons are.
 */
package de.cyletra.vp2gen.exception

class PrepareFailedException(val reason: Reasons) : RuntimeException("${reason::class.simpleName}: ${reason.message}") {

    /**
     * Object reasons are singletons and so compare equal to themselves, but the class reasons do
     * not override equals, so two NoManifestFound instances for the same contentId are still
     * unequal.
     */
    sealed class Reasons(val message: String) {

        object InvalidFragmentState : Reasons(
            message = "The exoPlayerView is not found. This may indicate that the fragment is an invalid state"
        )

        class NoManifestFound(contentId: String) : Reasons(
            message = "Of $contentId a valid manifest is not present. Pls add a valid manifest in the VideoConfig." +
                "Do you want to play adds only? Then change the stream type to AD_ONLY."
        )

        class LiveStreamOffline(contentId: String) : Reasons(
            message = "Of $contentId the PlayerConfig is configured for offline playback and the VideoConfig " +
                "is configured for live streams." +
                "Playing offline live streams is not possible." +
                "Change the stream type in the VideoConfig or enable online playback in the PlayerConfig."
        )

        class ChapterEndBeforeStartPosition(
            contentId: String,
            endPositionMs: Long,
            startPositionMs: Long
        ) : Reasons(
            message = "Of $contentId the " +
                "endPositionMs $endPositionMs of the chapterData is before the startPositionMs $startPositionMs."
        )

        object ChapterWholeContent : Reasons(
            message = "The chapter contains the whole content. If you want to use the whole content then " +
                "leave the chapterData as null."
        )

        object AdOnlyButNoAd : Reasons(
            message = "StreamType.AD_ONLY is set but no ad slot is present." +
                " Add an add slot or take a look at the different stream types."
        )

        object LiveTrackingPrerequirementNotMet : Reasons(
            message = "Live tracking is not available if the session is not set. " +
                "Set the session or disable live tracking instead."
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PrepareFailedException
        if (reason != other.reason) return false
        return true
    }

    /**
     * Uses only reason, matching equals, so equal exceptions share a hash code.
     */
    override fun hashCode(): Int {
        return reason.hashCode()
    }
}
