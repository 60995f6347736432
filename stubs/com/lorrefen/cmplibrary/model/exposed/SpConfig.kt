// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the consent account/property settings and the campaigns asked for.
package com.lorrefen.cmplibrary.model.exposed

import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.CampaignsEnv
import com.lorrefen.cmplibrary.model.MessageLanguage

data class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val campaignsEnv: CampaignsEnv,
    val messLanguage: MessageLanguage,
    val campaigns: List<CampaignType>,
)
