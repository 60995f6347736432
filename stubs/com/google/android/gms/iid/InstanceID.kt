// Stand-in for Google Cloud Messaging's instance ID (play-services-iid, not served): push messaging. The app's
// instance id is made once and kept in the app's preferences; a token names the sender, the scope and that id.
package com.google.android.gms.iid

import android.content.Context
import java.util.UUID

class InstanceID private constructor(private val context: Context) {

    val id: String
        get() {
            val prefs = context.getSharedPreferences("stand-in-instance-id", Context.MODE_PRIVATE)
            return prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
        }

    fun getToken(authorizedEntity: String, scope: String): String = "$authorizedEntity:$scope:$id"

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = InstanceID(context.applicationContext ?: context)
    }
}
