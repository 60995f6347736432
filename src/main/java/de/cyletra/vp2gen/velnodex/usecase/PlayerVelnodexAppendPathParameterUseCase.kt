/*
 * Rewrites a URL so every query parameter keeps its name and order, but forces fixed values on
 * yo.av, yo.br and fwd_yssdk when they are present. Parameters missing from the input URL are not
 * added.
 */
package de.cyletra.vp2gen.velnodex.usecase

import android.net.Uri

class PlayerVelnodexAppendPathParameterUseCase {
    fun fillVelnodexPathParameters(url: String): String {
        val uri = Uri.parse(url)

        return uri
            .buildUpon()
            .clearQuery()
            .apply {
                // queryParameterNames lists each name once, so a repeated name keeps only its
                // first value after clearQuery.
                uri.queryParameterNames.forEach { queryParameterName ->
                    val queryParameterValue = when (queryParameterName) {
                        PARAM_YO_AV -> "4"
                        PARAM_YO_BR -> "true"
                        PARAM_FWD_VELNODEX_ENABLED -> "1"
                        else -> uri.getQueryParameter(queryParameterName)
                    }
                    appendQueryParameter(queryParameterName, queryParameterValue)
                }
            }
            .build()
            .toString()
    }

    companion object {
        const val PARAM_FWD_VELNODEX_ENABLED = "fwd_yssdk"
        const val PARAM_YO_AV = "yo.av"
        const val PARAM_YO_BR = "yo.br"
    }
}
