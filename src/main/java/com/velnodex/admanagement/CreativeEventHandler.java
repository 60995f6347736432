package com.velnodex.admanagement;

import androidx.annotation.NonNull;

/**
 * The {@link CreativeEventHandler} class handles
 * generic ad events like ad tracking, creative tracking or click.
 */
public interface CreativeEventHandler {

    /**
     * Notifies that a user has clicked through on the creative.
     */
    void onClickThrough();

    /**
     * Send a tracking report for the specified event after validation of the
     * correct state of the event.
     * @param eventName the name of the event to be tracked.
     */
    void onTrackingEvent(@NonNull String eventName);

    /**
     * Sets whether the creative has been shown to the user.
     * State transitions from hidden to visible cause the
     * relevant tracking events to be fired.
     * @param visibility the visibility. <b>True</b> for visible, <b>false</b> for hidden.
     */
    void setVisible(boolean visibility);
}
