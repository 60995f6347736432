/*
 * Media error for stream failures, with no fields of its own.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class StreamError : MediaError2()
