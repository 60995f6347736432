/*
 * Media error for expired media, with no fields of its own.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class ExpiredMediaError : MediaError2()
