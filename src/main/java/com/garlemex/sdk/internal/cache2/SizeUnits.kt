/*
 * Binary size helpers where each shift by 10 multiplies by 1024, so 150 megaBytes is 157,286,400
 * bytes.
 */
package com.garlemex.sdk.internal.cache2

val defaultSize = 150L.megaBytes()

fun Long.megaBytes() = kiloBytes() shl 10

fun Long.kiloBytes() = this shl 10
