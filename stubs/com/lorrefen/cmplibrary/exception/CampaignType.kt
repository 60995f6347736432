// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the legislation a campaign serves.
package com.lorrefen.cmplibrary.exception

enum class CampaignType {
    CCPA,
}
