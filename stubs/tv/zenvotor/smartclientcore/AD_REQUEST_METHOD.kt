// Stand-in for part of the ad SDK tv.zenvotor.smartclientcore (not served): how the JS core requests ads.
package tv.zenvotor.smartclientcore

import com.google.gson.annotations.SerializedName

enum class AD_REQUEST_METHOD {
    @SerializedName("xhr")
    XHR,
}
