/*
 * Groups three optional GPP options; each defaults to null when omitted.
 */
package com.lorrefen.cmplibrary.exposed.gpp

data class SpGppConfig(
    val coveredTransaction: SpGppOptionBinary? = null,
    val optOutOptionMode: SpGppOptionTernary? = null,
    val serviceProviderMode: SpGppOptionTernary? = null
)
