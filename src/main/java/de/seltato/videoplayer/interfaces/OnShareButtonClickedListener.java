package de.seltato.videoplayer.interfaces;

/**
 * Told when the media controller's share button is clicked.
 */
public interface OnShareButtonClickedListener {
    void onShareButtonClicked();
}
