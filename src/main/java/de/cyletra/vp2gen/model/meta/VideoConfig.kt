/*
 * Describes one playable item (its metadata, ads, manifests, timestamps, behavior, stream type and
 * module configuration), with defaults for everything but meta. Quality-specific manifests are
 * picked from the manifest list on demand. The stream type alone drives the audio, live and seek
 * checks.
 */
package de.cyletra.vp2gen.model.meta

import de.cyletra.vp2gen.model.advertising.Advertising
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.model.source.Timestamps

data class VideoConfig(
    val meta: Meta,
    val advertising: Advertising = Advertising(),
    val manifests: List<Manifest> = listOf(),
    val timestamps: Timestamps = Timestamps(),
    val behavior: Behavior = Behavior(),
    val type: StreamType = StreamType.VOD,
    val moduleConfigStore: ModuleConfigStore = ModuleConfigStore()
) {
    /**
     * Lets callers configure the module store with a builder lambda instead of passing a store. A
     * fresh store is created, the lambda is applied to it, and the call then delegates to the
     * primary constructor.
     */
    constructor(
        meta: Meta,
        advertising: Advertising = Advertising(),
        manifests: List<Manifest> = listOf(),
        timestamps: Timestamps = Timestamps(),
        behavior: Behavior = Behavior(),
        type: StreamType = StreamType.VOD,
        moduleConfigStoreBuilder: ModuleConfigStore.() -> Unit = {}
    ) : this(
            meta,
            advertising,
            manifests,
            timestamps,
            behavior,
            type,
            ModuleConfigStore().also(moduleConfigStoreBuilder)
    )

    /**
     * Each quality getter rescans the list and returns the first manifest whose type matches, or
     * null if none does, so later duplicates are ignored.
     */
    val downloadManifest: Manifest?
        get() = manifests.firstOrNull { it.type.isDownload() }
    val hdManifest: Manifest?
        get() = manifests.firstOrNull { it.type.isHd() }
    val sdManifest: Manifest?
        get() = manifests.firstOrNull { it.type.isSd() }
    val uhdManifest: Manifest?
        get() = manifests.firstOrNull { it.type.isUhd() }

    fun isAudio(): Boolean {
        return type === StreamType.AUDIO || type === StreamType.PODCAST || type === StreamType.AUDIOBOOK || type === StreamType.RADIO || type === StreamType.TTS
    }

    fun isAdOnly(): Boolean {
        return type === StreamType.AD_ONLY
    }

    fun isLivestream(): Boolean {
        // FAST counts as live alongside both live types.
        return type === StreamType.LIVE_STREAM || type === StreamType.LIVE_EVENT || type === StreamType.FAST
    }

    fun isLiveEvent(): Boolean {
        return type === StreamType.LIVE_EVENT
    }

    fun isVOD(): Boolean {
        return type === StreamType.VOD
    }

    /**
     * Only VOD is seekable, so the audio types, ad-only and all live types report false.
     */
    val isSeekable: Boolean
        get() = isVOD()
}
