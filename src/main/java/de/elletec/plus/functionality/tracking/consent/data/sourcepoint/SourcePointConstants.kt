/*
 * Fixed library settings that the data source uses when building its config, loading the privacy
 * manager and rejecting consent.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint

import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.CampaignsEnv
import com.lorrefen.cmplibrary.model.MessageLanguage
import com.lorrefen.cmplibrary.model.PMTab
import kotlin.time.Duration.Companion.seconds

object SourcePointConstants {
    val campaignType = CampaignType.GDPR
    val pmTab = PMTab.PURPOSES
    val campaignsEnv = CampaignsEnv.PUBLIC
    val messageLanguage = MessageLanguage.GERMAN
    /**
     * Converted with inWholeMilliseconds to 10000 ms before being passed to PeriodTimer as the
     * wait for a library callback.
     */
    val timeout = 10.seconds
}
