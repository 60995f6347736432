package tv.zenvotor.smartclientcore

import com.google.gson.annotations.SerializedName

@Generated
enum class URLHandler {
    @SerializedName("default")
    DEFAULT,

    @SerializedName("Android")
    NATIVE,
}
