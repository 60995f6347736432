// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): a consent campaign.
package com.lorrefen.cmplibrary.model.exposed

import com.lorrefen.cmplibrary.exception.CampaignType

data class SpCampaign(val campaignType: CampaignType)
