/*
 * Media error for token failures; unlike TrackTokenError, it holds no reason.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class TokenError : MediaError2()
