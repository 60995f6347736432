/*
 * Converts a track's player configuration and metadata into the player library's advertising,
 * manifest, meta and stream type models. The functions are pure conversions with no shared state,
 * so call order does not matter. toManifestsFromTrack hands the track's configuration to
 * toManifests, which turns each non-null playout variant into a manifest and calls toSources for
 * its URLs.
 */
package de.elletec.plus.functionality.player.cbccommon.mapper

import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.model.advertising.Advertising
import de.cyletra.vp2gen.model.advertising.AdvertisingSlot
import de.cyletra.vp2gen.model.advertising.Bumper
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.model.source.SourcePriority
import de.cyletra.vp2gen.model.source.StreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutSourcePriority
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant

/**
 * When the variant has no sources list, videoUrl becomes the only source. A present but empty list
 * yields no sources and does not fall back to videoUrl.
 */
private fun PlayoutVariant.toSources(): List<Source> {
    val sources = this.sources
    if (sources == null) {
        return listOf(Source(url = videoUrl))
    } else {
        return sources.mapNotNull {
            // Sources with a null url are dropped. Priority FALLBACK is kept, and any other value
            // becomes MAIN.
            it.url?.let { url ->
                Source(
                    url = url,
                    isVelnodex = it.isVelnoDex,
                    priority = when (it.priority) {
                        PlayoutSourcePriority.FALLBACK -> SourcePriority.FALLBACK
                        else -> SourcePriority.MAIN
                    }
                )
            }
        }
    }
}

/**
 * Builds one advertising slot per non-null ad slot, each with its non-null openers, bumpers and
 * closers.
 */
fun CbcTrack.toAdvertising(): Advertising {
    val queryArgs = playerConfig.liveStreamQueryParameters
    val adSlots = playerConfig.adSlots
    val advertisingSlots = adSlots.filterNotNull().map {
        val openers = it.openers.filterNotNull().map { opener -> Bumper(opener.url, opener.forcePlay) }
        val bumpers = it.bumpers.filterNotNull().map { bumper -> Bumper(bumper.url, bumper.forcePlay) }
        val closers = it.closers.filterNotNull().map { closer -> Bumper(closer.url, closer.forcePlay) }
        // Branch order matters: a NON_LINEAR slot keeps that type whatever its offset. Otherwise
        // offset 0 gives PREROLL, 30 gives MIDROLL, and a negative offset throws, which aborts the
        // whole conversion.
        val type = when {
            it.adType == de.elletec.plus.functionality.shared.core.graphql.schema.type.AdType.NON_LINEAR -> de.cyletra.vp2gen.zenvotor.AdType.NON_LINEAR
            it.offset == 0 -> de.cyletra.vp2gen.zenvotor.AdType.PREROLL
            it.offset > 0 -> de.cyletra.vp2gen.zenvotor.AdType.MIDROLL
            else -> throw IllegalArgumentException("Offset must not be smaller than 0")
        }
        AdvertisingSlot(adCall = it.adCall, offset = it.offset.toLong(), skippable = it.skippable, openers = openers, closers = closers, bumpers = bumpers, adType = type)
    }
    // Query parameters with null values are dropped, so a=1 and b=null becomes just a=1.
    return Advertising(slots = advertisingSlots, liveStreamQueryParameters = queryArgs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
}

fun CbcTrack.toManifestsFromTrack(): List<Manifest> {
    return playerConfig.toManifests()
}

fun PlayerConfig.toManifests(): List<Manifest> {
    // Variant type strings match case-sensitively, so unrecognised ones such as "hls" or "DashHD"
    // are kept raw in ManifestType.Unknown.
    return this.playoutVariants.filterNotNull().map { variant ->
        val type = when (variant.type) {
            "dashhd" -> ManifestType.DashHd
            "dashsd" -> ManifestType.DashSd
            "dashdownload" -> ManifestType.DashDownload
            "progressivesd" -> ManifestType.Progressive
            else -> ManifestType.Unknown(variant.type)
        }

        Manifest(
            type = type,
            sources = variant.toSources(),
            licenseServers = variant.licenses.map {
                // Each license entry becomes one license server. Only WIDEVINE and PLAYREADY map
                // to an encryption type, and every other type becomes NONE.
                LicenseServer(
                    address = it.licenseUrl,
                    encryptionType = when (it.type) {
                        PlayerConfigVariantTypes.WIDEVINE -> LicenseServer.EncryptionType.WIDEVINE
                        PlayerConfigVariantTypes.PLAYREADY -> LicenseServer.EncryptionType.PLAYREADY
                        else -> LicenseServer.EncryptionType.NONE
                    }
                )
            }
        )
    }
}

/**
 * A missing subtitle becomes an empty description, and duration is converted to Long without any
 * unit conversion.
 */
fun CbcTrack.toMeta(): Meta {
    return Meta(
        id = id,
        duration = duration.toLong(),
        title = title,
        description = subTitle ?: "",
        fsk = ageRating,
        genre = genre,
        format = format,
        station = station
    )
}

/**
 * The when is exhaustive without else, so a new CbcStreamType will not compile until it is mapped
 * here.
 */
fun CbcStreamType.toStreamType(): StreamType {
    return when (this) {
        CbcStreamType.PODCAST,
        CbcStreamType.RADIO,
        CbcStreamType.AUDIOBOOK -> StreamType.AUDIO

        CbcStreamType.VOD,
        CbcStreamType.VOD_SHOWS,
        CbcStreamType.VOD_SERIES,
        -> StreamType.VOD

        CbcStreamType.LIVE_EVENT -> StreamType.LIVE_EVENT
        CbcStreamType.FAST_CHANNEL -> StreamType.FAST
        CbcStreamType.LIVE_STREAM -> StreamType.LIVE_STREAM
    }
}
