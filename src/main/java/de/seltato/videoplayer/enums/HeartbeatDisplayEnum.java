/*
 * Maps each display kind to a fixed integer code, which getValue returns.
 */
package de.seltato.videoplayer.enums;

public enum HeartbeatDisplayEnum {

    DEFAULT(0),
    PHONE(2),
    TABLET(3),
    SMART_TV(4),
    UNKNOWN(5);

    private final int value;

    private HeartbeatDisplayEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

}
