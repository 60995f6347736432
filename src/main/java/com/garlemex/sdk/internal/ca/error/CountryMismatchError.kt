/*
 * Media error for a country mismatch; it carries no category, type or cause.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class CountryMismatchError : MediaError2()
