/*
 * Converts the Gson StUS models into player source models. toManifest maps every source and
 * license entry through the other extensions and passes thumbnails through unchanged. Priority
 * strings go through toSourcePriority, which returns FALLBACK instead of throwing on values it
 * cannot map.
 */
package de.cyletra.vp2gen.stus.model

import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.model.source.SourcePriority

import timber.log.Timber

fun StusManifest.toManifest(): Manifest = Manifest(
    type = ManifestType.getByName(name),
    sources = sources.map { it.toSource() },
    licenseServers = licenses.map { it.toLicenseServers() },
    thumbnails = thumbnails,
)

fun StusSource.toSource(): Source = Source(
    url = url,
    isVelnodex = isVelnodex,
    priority = priority.toSourcePriority(),
)

fun StusLicense.toLicenseServers(): LicenseServer = LicenseServer(
    address = uri.href,
    encryptionType = LicenseServer.EncryptionType.getByName(type),
)

fun String.toSourcePriority(): SourcePriority =
    try {
        // valueOf is case-sensitive, so any string that does not exactly match a constant name
        // ends up in the catch branch.
        SourcePriority.valueOf(this)
    } catch (e: IllegalArgumentException) {
        Timber.d("Could not map StUS value $this on a SourcePriority", e)
        SourcePriority.FALLBACK
    }
