package tv.zenvotor.smartclientcore.interfaces

import com.google.gson.annotations.SerializedName
import tv.zenvotor.smartclientcore.Generated

@Generated
enum class DeviceType {
    @SerializedName("mobile")
    MOBILE,

    @SerializedName("tablet")
    TABLET,

    @SerializedName("desktop")
    DESKTOP,

    @SerializedName("tv")
    TV
}
