package de.seltato.videoplayer.interfaces;

/**
 * Told when the media controller hides its controls.
 */
public interface OnUiChangedListener {
    void onHide();
}
