package tv.zenvotor.smartclientcore

/**
 * internally used for getting the player event names
 */
@Generated
enum class PLAYER_EVENT_MAP(val eventName: String) {
    ENDED("ended"),
    ERROR("error"),
    PLAYER_PAUSE("playerPause"),
    PLAYER_PLAY("playerPlay"),
    PLAYER_RESIZE("playerResize"),
    LOADED_DATA("loadeddata"),
    TIME_UPDATE("timeupdate"),
    VOLUME_CHANGED("volumeChanged");
}
