/*
 * Holds one station button's display data: with-prefixed setters return the same object so
 * resource ids, position and station id can be chained on one expression, while the enabled flag
 * is set separately and can change afterwards.
 */
package de.seltato.everest.model.pojo;

/**
 * POJO for the station button items.
 */
public class StationButtonItem {

    /**
     * String resource id of the label; it stays 0 until withName is called with a real id.
     */
    private int nameId;

    private int position;

    private int iconId;

    private int iconPressedId;

    /**
     * Starts false, so a newly built item is disabled until setEnabled(true) is called.
     */
    private boolean enabled;

    private String stationId;

    public StationButtonItem withName(int nameId) {
        this.nameId = nameId;
        return this;
    }

    public StationButtonItem withPosition(int position) {
        this.position = position;
        return this;
    }

    public StationButtonItem withIcon(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public StationButtonItem withIconPressed(int iconPressedId) {
        this.iconPressedId = iconPressedId;
        return this;
    }

    public StationButtonItem withStationId(String stationId) {
        this.stationId = stationId;
        return this;
    }

    public int getNameId() {
        return nameId;
    }

    public int getIconId() {
        return iconId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getIconPressedId() {
        return iconPressedId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * A name id of 0 counts as no label, so an item built without withName(...) or with
     * withName(0) reports false.
     */
    public boolean hasName() {
        return nameId != 0;
    }

    public String getStationId() {
        return stationId;
    }
}
