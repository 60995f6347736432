/*
 * Lists the ad media kinds, mapped from lowercase JSON names by Gson.
 */
package tv.zenvotor.smartclientcore

import com.google.gson.annotations.SerializedName

enum class AdType {
    @SerializedName("video") VIDEO,
    @SerializedName("audio") AUDIO,
    @SerializedName("hybrid") HYBRID
}
