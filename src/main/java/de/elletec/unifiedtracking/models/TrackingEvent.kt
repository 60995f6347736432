/*
 * AppEvent with a reassignable context and send timestamp.
 */
package de.elletec.unifiedtracking.models

public interface TrackingEvent: AppEvent {
    public var context: Context
    public var sentAt: String
}
