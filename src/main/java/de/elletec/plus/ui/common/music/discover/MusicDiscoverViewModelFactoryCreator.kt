/*
 * Chooses the link a MusicDiscoverViewModel starts from by reading navigation arguments, then
 * wraps it with the assisted factory in a MusicDiscoverViewModel.Factory. createFactory tries
 * several argument sources in a fixed order, takes the first non-null result and falls back to the
 * default link.
 */
package de.elletec.plus.ui.common.music.discover

import android.content.Intent
import android.os.Build
import android.os.Bundle

class MusicDiscoverViewModelFactoryCreator {

    fun createFactory(
        assistedFactory: MusicDiscoverViewModelAssistedFactory,
        arguments: Bundle?,
        defaultUniversalLinkValue: String,
        isTvDevice: Boolean,
    ): MusicDiscoverViewModel.Factory {
        // Order matters: a "special" argument wins even when "universalLink" is also set, and a
        // null Bundle skips every source and yields the default.
        return (arguments?.let(::specialLink)
            ?: arguments?.let { universalLinkFrom(it, defaultUniversalLinkValue) }
            ?: arguments?.let(::channelLink)
            ?: arguments?.let { deepLinkPath(it, isTvDevice) }
            ?: defaultUniversalLinkValue)
            .let {
                MusicDiscoverViewModel.Factory(
                    assistedFactory = assistedFactory,
                    universalLink = it,
                    isTvDevice = isTvDevice
                )
            }
    }

    private fun universalLinkFrom(
        args: Bundle,
        defaultUniversalLink: String
    ): String? {
        return args.getString("universalLink")
            ?.let { universalLink ->
                if (universalLink.startsWith(defaultUniversalLink) || universalLink.startsWith("/specials")) {
                    universalLink
                } else {
                    "/musik/$universalLink"
                }
            }
    }

    private fun channelLink(args: Bundle): String? {
        return args.getString("channel")
            ?.let {
                "/musik/channels/$it"
            }
    }

    private fun specialLink(args: Bundle?): String? {
        return args?.getString("special")
            ?.let {
                "/specials/$it"
            }
    }

    private fun deepLinkPath(args: Bundle?, isTvDevice: Boolean): String? {
        // TV devices never use a deep-link path, so they fall through to the default link.
        if (isTvDevice || args == null) {
            return null
        }

        // Android 13 (TIRAMISU) added the typed getParcelable; older versions use the deprecated
        // untyped call with a safe cast.
        val deepLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
        } else {
            @Suppress("DEPRECATION") // for Android 32-
            args.getParcelable("android-support-nav:controller:deepLinkIntent") as? Intent
        }

        // Only the URI path is used; host and query are dropped, and a missing intent or URI gives
        // null.
        return deepLink?.data?.path
    }
}
