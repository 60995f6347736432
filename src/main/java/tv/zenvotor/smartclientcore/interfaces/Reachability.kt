package tv.zenvotor.smartclientcore.interfaces

import com.google.gson.annotations.SerializedName
import tv.zenvotor.smartclientcore.Generated

@Generated
enum class Reachability {
    @SerializedName("wan")
    WAN,

    @SerializedName("wifi")
    WIFI,

    @SerializedName("unreachable")
    UNREACHABLE,
}
