/*
 * Offline download failure carrying the affected content and its error type.
 */
package com.garlemex.sdk.player.exception

import com.garlemex.sdk.player.model.DeezerDownloadable

public class DeezerOfflineException(
    public val content: DeezerDownloadable,
    public val type: DeezerOfflineExceptionType,
) : Exception()
