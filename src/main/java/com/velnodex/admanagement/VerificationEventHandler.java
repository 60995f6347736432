package com.velnodex.admanagement;

import androidx.annotation.NonNull;

/**
 * An interface that can be implemented to receive feedback on verification events.
 *
 */
public interface VerificationEventHandler {
	/**
	 * A call back that indicates a verification event has occurred.
	 *
	 * @param trackingEvent the tracking event
	 * @param errCode the status/error code of the verification
	 */
	void onVerificationEvent(@NonNull String trackingEvent, int errCode);
}
