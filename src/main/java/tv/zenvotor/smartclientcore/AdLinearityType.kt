package tv.zenvotor.smartclientcore

import com.google.gson.annotations.SerializedName

@Generated
enum class AdLinearityType {
    @SerializedName("linear")
    LINEAR,
    @SerializedName("nonlinear")
    NON_LINEAR
}
