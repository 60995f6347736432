package tv.zenvotor.smartclientcore.vmap

import com.google.gson.annotations.SerializedName

import tv.zenvotor.smartclientcore.Generated

@Generated
enum class EVENT {
    @SerializedName("AdPlaylistLoaded")
    ON_AD_PLAYLIST_LOADED,
    @SerializedName("AdPlaylistLoadError")
    ON_AD_PLAYLIST_LOAD_ERROR,
    @SerializedName("AdPlaylistStart")
    ON_AD_PLAYLIST_START,
    @SerializedName("AdPlaylistStarted")
    ON_AD_PLAYLIST_STARTED,
    @SerializedName("AdPlaylistStopped")
    ON_AD_PLAYLIST_STOPPED,
    @SerializedName("AdPlaylistComplete")
    ON_AD_PLAYLIST_COMPLETE
}
