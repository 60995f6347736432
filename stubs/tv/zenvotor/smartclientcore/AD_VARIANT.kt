// Stand-in for part of the ad SDK tv.zenvotor.smartclientcore (not served): the variant of an ad.
package tv.zenvotor.smartclientcore

import com.google.gson.annotations.SerializedName

enum class AD_VARIANT {
    @SerializedName("commercial")
    COMMERCIAL,
}
