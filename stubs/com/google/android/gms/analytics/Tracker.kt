// Stand-in for the Google Analytics v4 tracker (not served): keeps its fields and the hits it was given.
package com.google.android.gms.analytics

import java.util.UUID

class Tracker {
    private val fields = HashMap<String, String?>().apply { put("&cid", UUID.randomUUID().toString()) }
    val sentHits = ArrayList<Map<String, String>>()

    fun set(key: String, value: String?) {
        fields[key] = value
    }

    fun get(key: String): String? = fields[key]

    fun setScreenName(screenName: String?) = set("&cd", screenName)

    fun enableAdvertisingIdCollection(enabled: Boolean) = set("&ate", if (enabled) "1" else "0")

    fun setAnonymizeIp(anonymize: Boolean) = set("&aip", if (anonymize) "1" else "0")

    fun send(hit: Map<String, String>) {
        sentHits.add(HashMap(hit))
    }
}
