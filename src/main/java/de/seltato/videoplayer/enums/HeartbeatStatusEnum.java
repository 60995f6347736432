package de.seltato.videoplayer.enums;

/**
 * The viewer's status sent with heartbeats and tracking events.
 */
public enum HeartbeatStatusEnum {

    PLUS_USER(1);

    private final int value;

    HeartbeatStatusEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
