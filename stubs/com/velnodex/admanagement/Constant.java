// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served): log tag, user agent, the
// VAST tracking event names each kind of report accepts, and the SDK's own network error codes (negative, so
// they never collide with HTTP statuses).
package com.velnodex.admanagement;

public final class Constant {
    private Constant() {
    }

    public static final String USER_AGENT = "AdManagement-Android";

    static final String[] mAdBreakEvents = {"breakStart", "breakEnd", "error"};
    static final String[] mLinearEvents = {"loaded", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete",
            "progress", "otherAdInteraction", "closeLinear", "impression", "error"};
    static final String[] mNonLinearEvents = {"creativeView", "acceptInvitation", "adExpand", "adCollapse", "minimize",
            "close", "overlayViewDuration", "otherAdInteraction"};
    static final String[] mCompanionEvents = {"creativeView"};
    static final String[] mInteractiveEvents = {"interactiveStart"};
    static final String[] mPlayerOperationEvents = {"mute", "unmute", "pause", "resume", "rewind", "skip",
            "playerExpand", "playerCollapse"};
    static final String[] mTimelineEvents = {"impression", "error"};
    static final String[] mVerificationEvents = {"verificationNotExecuted"};
    static final String[] mVisibleEvents = {"viewable", "notViewable", "viewUndetermined"};

    public static String getLogTag() {
        return "AdManagement";
    }

    /** The tag of a sub-component, numbered by the caller. */
    public static String getLogTag(int component) {
        return getLogTag() + "-" + component;
    }

    public enum ResponseErrorCode {
        NONE(0),
        ERR_MALFORMED_URL(-1),
        ERR_CONNECTION_FAILED(-2),
        ERR_UNRESOLVABLE_HOST(-3),
        ERR_READ_TIMEOUT(-4),
        ERR_READ_STREAM(-5),
        ERR_FALLBACK_URL(-6);

        private final int value;

        ResponseErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
