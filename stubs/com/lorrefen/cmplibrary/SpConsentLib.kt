// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): no consent server is reached and no message is shown: a load
// reports the consents stored on the device (SpUtils) to the client and finishes; rejectAll stores a
// rejection of the campaign and reports it.
package com.lorrefen.cmplibrary

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.PMTab
import com.lorrefen.cmplibrary.model.exposed.ConsentStatus
import com.lorrefen.cmplibrary.model.exposed.GDPRConsent
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.model.exposed.SPGDPRConsent
import com.lorrefen.cmplibrary.model.exposed.SpConfig
import com.lorrefen.cmplibrary.util.SpUtils

class SpConsentLib(private var activity: Activity?, private var client: SpClient?, val spConfig: SpConfig) {

    fun loadMessage(authId: String?) = report()

    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) {
        activity?.let { client?.onUIFinished(View(it)) }
        report()
    }

    fun rejectAll(campaignType: CampaignType) {
        if (campaignType in spConfig.campaigns) {
            SpUtils.store(SPConsents(SPGDPRConsent(GDPRConsent("", emptyMap(), ConsentStatus(false, true, false)))))
        }
        report()
    }

    fun showView(view: View) {
        activity?.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun dispose() {
        activity = null
        client = null
    }

    private fun report() {
        val consents = SpUtils.userConsents()
        client?.onConsentReady(consents)
        client?.onSpFinished(consents)
    }
}
