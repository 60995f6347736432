// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the GPP part of a consent request.
package com.lorrefen.cmplibrary.data.network.model.optimized.includeData

data class IncludeDataGppParam(
    val coveredTransaction: String? = null,
    val optOutOptionMode: String? = null,
    val serviceProviderMode: String? = null,
)
