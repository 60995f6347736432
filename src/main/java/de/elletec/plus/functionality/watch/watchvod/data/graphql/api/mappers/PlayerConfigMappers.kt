/*
 * Converts the GraphQL player-config query result into the player's PlayerConfig entities, and
 * converts the local platform enum into the schema's platform enum. Each playout variant is built
 * in two steps: its licenses are mapped by DRM type, and its sources are mapped by priority. The
 * video URL is then chosen from those mapped sources, so source mapping has to happen before the
 * variant is assembled.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutSource
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutSourcePriority
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchPlayerConfigPlatform
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchPlayerConfigVariantTypesV2
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetPlayerConfigQuery

/**
 * Any license type other than FAIRPLAY, PLAYREADY or WIDEVINE throws IllegalArgumentException,
 * which fails the whole config rather than skipping one license.
 */
fun GetPlayerConfigQuery.Data.toPlayerConfig(): PlayerConfig =
    PlayerConfig(
        id = watchPlayerConfigV3.id,
        playoutVariants = watchPlayerConfigV3.playoutVariants.map { playoutVariant ->
            val playoutLicenses = playoutVariant.licenses.map { license ->
                PlayoutLicense(
                    certificateUrl = license.certificateUrl,
                    licenseUrl = license.licenseUrl,
                    type = when (license.type) {
                        WatchPlayerConfigVariantTypesV2.FAIRPLAY -> PlayerConfigVariantTypes.FAIRPLAY
                        WatchPlayerConfigVariantTypesV2.PLAYREADY -> PlayerConfigVariantTypes.PLAYREADY
                        WatchPlayerConfigVariantTypesV2.WIDEVINE -> PlayerConfigVariantTypes.WIDEVINE
                        else -> throw IllegalArgumentException("Unknown PlayerConfigVariantType type: $this")
                    }
                )
            }
            // When the query returned no sources list, this is null rather than empty, and the
            // video URL below falls through to the empty string.
            val playoutSources = playoutVariant.toPlayoutSources()
            // videoUrl takes the first MAIN source, then the first source of any priority, then
            // "". For example, sources [FALLBACK a, MAIN b] give b, [FALLBACK a] gives a, and a
            // null or empty list gives "".
            PlayoutVariant(
                licenses = playoutLicenses,
                sources = playoutSources,
                type = playoutVariant.type,
                videoUrl = playoutSources?.find { it.priority == PlayoutSourcePriority.MAIN }?.url
                    ?: playoutSources?.firstOrNull()?.url
                    ?: ""
            )
        },
    )

/**
 * Priority matching is exact and case-sensitive. Any string other than "MAIN" or "FALLBACK"
 * becomes a null priority instead of an error, so such a source is kept but can only be chosen as
 * videoUrl through the first-source fallback.
 */
private fun GetPlayerConfigQuery.PlayoutVariant.toPlayoutSources() = this.sources?.map { source ->
    PlayoutSource(
        url = source.url,
        isVelnoDex = source.isVelnodex,
        priority = when (source.priority) {
            "MAIN" -> PlayoutSourcePriority.MAIN
            "FALLBACK" -> PlayoutSourcePriority.FALLBACK
            else -> null
        }
    )
}

/**
 * The when has no else branch, so a new PlayerConfigPlatformLocal value will not compile until it
 * is mapped here. Note that FIRETV maps to the schema's FIRE.
 */
fun PlayerConfigPlatformLocal.toWatchPlayerConfigPlatform(): WatchPlayerConfigPlatform =
    when (this) {
        PlayerConfigPlatformLocal.ANDROID -> WatchPlayerConfigPlatform.ANDROID
        PlayerConfigPlatformLocal.ANDROIDTV -> WatchPlayerConfigPlatform.ANDROIDTV
        PlayerConfigPlatformLocal.FIRETV -> WatchPlayerConfigPlatform.FIRE
    }
