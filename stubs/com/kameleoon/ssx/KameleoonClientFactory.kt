// Stand-in for the Kameleoon A/B-testing SDK (com.kameleoon, not served): an analytics backend. No experiment
// configuration is ever fetched here, so the client never becomes ready and every visitor keeps the reference.
package com.kameleoon.ssx

import android.content.Context

object KameleoonClientFactory {
    @JvmStatic
    fun create(siteCode: String, context: Context): KameleoonClient = KameleoonClient(siteCode)
}
