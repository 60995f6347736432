package de.seltato.everest.interfaces;

/**
 * Callback for getting informed about the end of preroll playback.
 */
public interface OnPrerollsFinishedListener {

    /**
     * Takes no arguments: implementers learn only that preroll playback ended.
     */
    void onPrerollsFinished();

}
