// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the GPP option kinds, by their wire name.
package com.lorrefen.cmplibrary.exposed.gpp

enum class SpGppOptionBinary(val type: String)

enum class SpGppOptionTernary(val type: String)
