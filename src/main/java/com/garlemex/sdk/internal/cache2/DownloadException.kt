/*
 * Download failure that keeps an integer state alongside its message.
 */
package com.garlemex.sdk.internal.cache2

class DownloadException(private val state: Int, message: String) : Exception(message)
