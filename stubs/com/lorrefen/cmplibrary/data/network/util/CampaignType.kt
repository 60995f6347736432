// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the consent campaign types.
package com.lorrefen.cmplibrary.data.network.util

enum class CampaignType { GDPR }
