/*
 * Builds the Nielsen configuration as a JSONObject, storing each of the five constructor arguments
 * unchanged under its fixed lowercase key.
 */
package de.cyletra.vp2gen.model.nielsen

import org.json.JSONObject

class NielsenConfigJSONObject(appId: String, appName: String, appVersion: String, sfCode: String, nolDevDebug: String) : JSONObject(){
    init {
        this.put("appid", appId)
        this.put("appname", appName)
        this.put("appversion", appVersion)
        this.put("sfcode", sfCode)
        this.put("nol_devDebug", nolDevDebug)
    }
}
