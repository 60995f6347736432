/*
 * Reports whether any campaign in the list has CCPA type; an empty list gives false.
 */
package com.lorrefen.cmplibrary.util.extensions

import com.lorrefen.cmplibrary.exception.CampaignType
import com.lorrefen.cmplibrary.model.exposed.SpCampaign

internal fun List<SpCampaign>.hasCcpaCampaign(): Boolean = this.any { it.campaignType == CampaignType.CCPA }
