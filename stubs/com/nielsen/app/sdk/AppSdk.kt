// Stand-in for the Nielsen measurement SDK com.nielsen.app.sdk (not served): it keeps the static
// page being measured and sends nothing anywhere.
package com.nielsen.app.sdk

import android.content.Context
import org.json.JSONObject

class AppSdk(context: Context, config: JSONObject, notifier: IAppNotifier) {
    private var staticMetadata: JSONObject? = null

    fun loadMetadata(metadata: JSONObject) {
        staticMetadata = metadata
    }

    fun staticEnd() {
        staticMetadata = null
    }
}
