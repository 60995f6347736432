package com.velnodex.admanagement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstracts the eventing mechanism away from the implementation.
 * <p>
 * During {@link Advert} playback, these callbacks are fired. The user should
 * override the tracking methods for all the events they are interested in.
 * </p>
 */
@SuppressWarnings("unused")
public interface AnalyticEventObserver
{
    /**
     * Possible error types.
     */
    @SuppressWarnings("SpellCheckingInspection")
    enum SessionError
    {
        /**
         * The session has timed out.
         */
        TIMEOUT,
        /**
         * An advert break is unable to return adverts.
         */
        UNRESOLVED_BREAK,
        /**
         * A parsing error has occurred whilst parsing a VAST/VMAP document.
         */
        PARSING_ERROR,
        /**
         * A tracking error has occurred. Tracking errors are signalled through
         * {@link #onTrackingError(TrackingErrors.Error, Session)}.
         */
        @Deprecated
        TRACKING_ERROR
    }

    /**
     * An advert within an advert break has ended
     *
     * @param session the current session.
     * @see Advert
     */
    void onAdvertEnd(@NonNull Session session);

    /** The session has received the end of an advertising break.
     *
     * @see AdBreak
     * @param session the current session. */
    void onAdvertBreakEnd(@NonNull Session session);

    /** The session has received the start of an advertising break, which may or may not contain
     * adverts.
     *
     * @see AdBreak
     * @param adBreak the advert break, or null.
     * @param session the current session. */
    void onAdvertBreakStart(@Nullable AdBreak adBreak, @NonNull Session session);

    /**
     * An advert within an advert break has started
     *
     * @param advert the advert that has started
     * @param session the current session.
     * @see Advert
     */
    void onAdvertStart(@NonNull Advert advert, @NonNull Session session);

    /**
     * Session analytics have been updated.
     *
     * @param session the current session.
     */
    void onAnalyticUpdate(@NonNull Session session);

    /**
     * An early return from an advert break has occurred.
     *
     * @param adBreak the advert break that was returned from early.
     * @param session the current session.
     */
    void onEarlyReturn(@NonNull AdBreak adBreak, @NonNull Session session);

    /**
     * Indicates that a session error has occurred.
     *
     * @param sessionErrorType an error type.
     * @param session the current session.
     * @see SessionError
     */
    void onSessionError(SessionError sessionErrorType, @NonNull Session session);

    /**
     * If the session couldn't fire a tracking report for some reason then that is signalled here.
     *
     * @param error error type.
     * @param session session.
     */
    void onTrackingError(@NonNull TrackingErrors.Error error, @NonNull Session session);

    /**
     * Tracking pertaining to some event has occurred. Standard
     * events are described in the VAST/VMAP specifications.
     *
     * @param event event type.
     * @param session current session.
     */
    void onTrackingEvent(@NonNull String event, @NonNull Session session);
}
