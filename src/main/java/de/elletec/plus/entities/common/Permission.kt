/*
 * Defines a closed set of typed permission keys, each pairing a dotted string name with an
 * accessor that reads the matching value out of a Permissions snapshot. The nested sealed groups
 * mirror the sections of Permissions, and the type parameter T fixes each key's result type
 * (Boolean, Int or String), so callers get a typed value without casts. A caller picks a key
 * object and calls getValue with a Permissions instance. The keys hold no state beyond their name
 * because each one is a singleton object. In each name, the first segment matches the group (for
 * example "streaming.") and the second matches the property that is read.
 */
package de.elletec.plus.entities.common

/**
 * The class is sealed so that a when over Permission, or over one of its groups, can be exhaustive
 * without an else branch. The name is the only stored field.
 */
sealed class Permission<T>(val name: String) {

    /**
     * These keys read from Permissions.general. Code can take a General<T> parameter to accept
     * only keys from this section.
     */
    sealed class General<T>(name: String) : Permission<T>(name) {
        /**
         * The override's return type is inferred from permissions.general.alphaV and must conform
         * to the Boolean declared here. If that property's type changes, compilation fails at this
         * line rather than at a caller.
         */
        object AlphaV : General<Boolean>("general.alphaV") {
            override fun getValue(permissions: Permissions) = permissions.general.alphaV
        }

        /**
         * This is an Int-typed key, so getValue returns a count rather than a flag. For example, a
         * caller comparing it against the current number of profiles gets an Int with no cast.
         */
        object MaxMpaProfiles : General<Int>("general.maxMpaProfiles") {
            override fun getValue(permissions: Permissions) = permissions.general.maxMpaProfiles
        }

        object Portability : General<Boolean>("general.portability") {
            override fun getValue(permissions: Permissions) = permissions.general.portability
        }

        object SetPin : General<Boolean>("general.setPin") {
            override fun getValue(permissions: Permissions) = permissions.general.setPin
        }

    }

    /**
     * This group mixes result types: quality keys yield String, MaxParallelStreams yields Int and
     * the access keys yield Boolean. A Streaming<*> therefore gives no single value type to code
     * that handles the group as a whole.
     */
    sealed class Streaming<T>(name: String) : Permission<T>(name) {
        /**
         * This is a String-typed key. Its value is returned exactly as stored in the streaming
         * section.
         */
        object LiveQuality : Streaming<String>("streaming.liveQuality") {
            override fun getValue(permissions: Permissions) = permissions.streaming.liveQuality
        }

        object LiveeventAccessToFreeTv : Streaming<Boolean>("streaming.liveeventAccessToFreeTv") {
            override fun getValue(permissions: Permissions) = permissions.streaming.liveeventAccessToFreeTv
        }

        object LiveeventAccessToPayTv : Streaming<Boolean>("streaming.liveeventAccessToPayTv") {
            override fun getValue(permissions: Permissions) = permissions.streaming.liveeventAccessToPayTv
        }

        object LivestreamAccessToFast : Streaming<Boolean>("streaming.livestreamAccessToFast") {
            override fun getValue(permissions: Permissions) = permissions.streaming.livestreamAccessToFast
        }

        object LivestreamAccessToFreeTv : Streaming<Boolean>("streaming.livestreamAccessToFreeTv") {
            override fun getValue(permissions: Permissions) = permissions.streaming.livestreamAccessToFreeTv
        }

        object LivestreamAccessToPayTv : Streaming<Boolean>("streaming.livestreamAccessToPayTv") {
            override fun getValue(permissions: Permissions) = permissions.streaming.livestreamAccessToPayTv
        }

        /**
         * This is an Int-typed key read from the streaming section. It is separate from
         * Music.DeezerMaxParallelStreams, which reads the music section.
         */
        object MaxParallelStreams : Streaming<Int>("streaming.maxParallelStreams") {
            override fun getValue(permissions: Permissions) = permissions.streaming.maxParallelStreams
        }

        object VodAccessToFreeContent : Streaming<Boolean>("streaming.vodAccessToFreeContent") {
            override fun getValue(permissions: Permissions) = permissions.streaming.vodAccessToFreeContent
        }

        object VodAccessToPayContent : Streaming<Boolean>("streaming.vodAccessToPayContent") {
            override fun getValue(permissions: Permissions) = permissions.streaming.vodAccessToPayContent
        }

        object VodQuality : Streaming<String>("streaming.vodQuality") {
            override fun getValue(permissions: Permissions) = permissions.streaming.vodQuality
        }
    }

    /**
     * These keys read from Permissions.podcasts, and all three yield Boolean.
     */
    sealed class Podcasts<T>(name: String) : Permission<T>(name) {
        object AccessPremiumPodcasts : Podcasts<Boolean>("podcasts.accessPremiumPodcasts") {
            override fun getValue(permissions: Permissions) = permissions.podcasts.accessPremiumPodcasts
        }

        object BookmarkPodcasts : Podcasts<Boolean>("podcasts.bookmarkPodcasts") {
            override fun getValue(permissions: Permissions) = permissions.podcasts.bookmarkPodcasts
        }

        object DownloadPodcasts : Podcasts<Boolean>("podcasts.downloadPodcasts") {
            override fun getValue(permissions: Permissions) = permissions.podcasts.downloadPodcasts
        }
    }

    /**
     * These keys read from Permissions.music. All of them yield Boolean except
     * DeezerMaxParallelStreams, which yields Int.
     */
    sealed class Music<T>(name: String) : Permission<T>(name) {
        object AccessMusicContent : Music<Boolean>("music.accessMusicContent") {
            override fun getValue(permissions: Permissions) = permissions.music.accessMusicContent
        }

        object AccessMusicContentOtherProfiles : Music<Boolean>("music.accessMusicContentOtherProfiles") {
            override fun getValue(permissions: Permissions) = permissions.music.accessMusicContentOtherProfiles
        }

        /**
         * The getValue override must return Int to match Music<Int>.
         */
        object DeezerMaxParallelStreams : Music<Int>("music.deezerMaxParallelStreams") {
            override fun getValue(permissions: Permissions) = permissions.music.deezerMaxParallelStreams
        }

        object ViewMusicContent : Music<Boolean>("music.viewMusicContent") {
            override fun getValue(permissions: Permissions) = permissions.music.viewMusicContent
        }
    }

    /**
     * These keys read from Permissions.audiobooks, and all of them yield Boolean. Most come in
     * pairs, where the OtherProfiles variant reads its own separate property.
     */
    sealed class Audiobooks<T>(name: String) : Permission<T>(name) {
        object AccessBoughtPrhAudiobooks : Audiobooks<Boolean>("audiobooks.accessBoughtPrhAudiobooks") {
            override fun getValue(permissions: Permissions) = permissions.audiobooks.accessBoughtPrhAudiobooks
        }

        object AccessBoughtPrhAudiobooksOtherProfiles : Audiobooks<Boolean>("audiobooks.accessBoughtPrhAudiobooksOtherProfiles") {
            override fun getValue(permissions: Permissions) = permissions.audiobooks.accessBoughtPrhAudiobooksOtherProfiles
        }

        object AccessDeezerAudiobooks : Audiobooks<Boolean>("audiobooks.accessDeezerAudiobooks") {
            override fun getValue(permissions: Permissions) = permissions.audiobooks.accessDeezerAudiobooks
        }

        object AccessDeezerAudiobooksOtherProfiles : Audiobooks<Boolean>("audiobooks.accessDeezerAudiobooksOtherProfiles") {
            override fun getValue(permissions: Permissions) = permissions.audiobooks.accessDeezerAudiobooksOtherProfiles
        }

        object AccessPrhAudiobooks : Audiobooks<Boolean>("audiobooks.accessPrhAudiobooks") {
            override fun getValue(permissions: Permissions) = permissions.audiobooks.accessPrhAudiobooks
        }

        object AccessPrhAudiobooksOtherProfiles : Audiobooks<Boolean>("audiobooks.accessPrhAudiobooksOtherProfiles") {
            override fun getValue(permissions: Permissions) = permissions.audiobooks.accessPrhAudiobooksOtherProfiles
        }

        object CanRedeemCredit : Audiobooks<Boolean>("audiobooks.canRedeemCredit") {
            override fun getValue(permissions: Permissions) = permissions.audiobooks.canRedeemCredit
        }

        object CanRedeemCreditOtherProfiles : Audiobooks<Boolean>("audiobooks.canRedeemCreditOtherProfiles") {
            override fun getValue(permissions: Permissions) = permissions.audiobooks.canRedeemCreditOtherProfiles
        }
    }

    /**
     * These keys read from Permissions.watchFeatures, and both yield Boolean. The name prefix is
     * "watchFeatures.", matching the property name.
     */
    sealed class WatchFeatures<T>(name: String) : Permission<T>(name) {
        object BookmarkWatch : WatchFeatures<Boolean>("watchFeatures.bookmarkWatch") {
            override fun getValue(permissions: Permissions) = permissions.watchFeatures.bookmarkWatch
        }

        object ContentDownload : WatchFeatures<Boolean>("watchFeatures.contentDownload") {
            override fun getValue(permissions: Permissions) = permissions.watchFeatures.contentDownload
        }
    }

    /**
     * Each key object implements this to read exactly one field of the given snapshot. The key
     * holds no value itself, so the result depends only on the Permissions argument.
     */
    abstract fun getValue(permissions: Permissions): T
}
