/*
 * Holds a start and an end Double, exposed as a MediaValue.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
class Range2(val start: Double, val end: Double) : MediaValue
