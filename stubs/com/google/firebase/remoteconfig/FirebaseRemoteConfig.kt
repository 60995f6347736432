// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): a local key/value
// store with the called members only. Nothing is fetched from outside; fetchAndActivate completes at once and
// reports that no new values were activated, so readers get the defaults that were set (or 0 / false / "").
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val values = mutableMapOf<String, Any>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        values.putAll(defaults)
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L

    fun getBoolean(key: String): Boolean = values[key] as? Boolean ?: false

    fun getString(key: String): String = values[key]?.toString() ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
