// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): a user's action on a consent message.
package com.lorrefen.cmplibrary.model

import com.lorrefen.cmplibrary.data.network.util.CampaignType

data class ConsentAction(val campaignType: CampaignType)
