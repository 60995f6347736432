/*
 * Pairs a private id with a public timestamp; both fields count toward data-class equality.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
data class TimestampedId(private val id: String, val timestamp: Long)
