/*
 * Holds one playback session's settings as a Serializable bean. It has a random session id fixed
 * at construction and strings and flags that the caller sets through setters. The heartbeat
 * interval and two player behaviours are fixed. Fields left unset stay null or false, except
 * display, which starts at DEFAULT.
 */
package de.seltato.videoplayer;

import java.io.Serializable;
import java.util.UUID;

import de.seltato.videoplayer.enums.HeartbeatDisplayEnum;
import de.seltato.videoplayer.enums.HeartbeatStatusEnum;

/**
 * Settings of one playback session, handed to the video fragment in its arguments: app and service names for
 * reporting, the reporting and error-reporting URLs, the viewer's client id, user agent, status and display, and
 * how the player behaves (progress dialog or bar, full screen toggle, pause in the background).
 */
public class VideoPlayerConfig implements Serializable {

    /**
     * A stream written under another value fails to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** Seconds of playback between two heartbeats. */
    private static final int HEARTBEAT_INTERVAL = 60;

    /**
     * Each new instance gets a fresh random UUID. Deserializing a copy restores the stored id
     * instead of making a new one, so the copy stays the same session.
     */
    private final String videoSessionId = UUID.randomUUID().toString();
    private String appName;
    private String videoService;
    private boolean showProgressDialog;
    private boolean showProgressBar;
    private boolean errorReportingEnabled;
    private String errorReportingUrl;
    private String reportingUrl;
    private String clientId;
    private String userId;
    private String userAgent;
    /**
     * This stays null until setStatus is called; unlike display, it has no default.
     */
    private HeartbeatStatusEnum status;
    private HeartbeatDisplayEnum display = HeartbeatDisplayEnum.DEFAULT;

    public String getVideoSessionId() {
        return videoSessionId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVideoService() {
        return videoService;
    }

    public void setVideoService(String videoService) {
        this.videoService = videoService;
    }

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public boolean isErrorReportingEnabled() {
        return errorReportingEnabled;
    }

    public void setErrorReportingEnabled(boolean errorReportingEnabled) {
        this.errorReportingEnabled = errorReportingEnabled;
    }

    public String getErrorReportingUrl() {
        return errorReportingUrl;
    }

    public void setErrorReportingUrl(String errorReportingUrl) {
        this.errorReportingUrl = errorReportingUrl;
    }

    public String getReportingUrl() {
        return reportingUrl;
    }

    public void setReportingUrl(String reportingUrl) {
        this.reportingUrl = reportingUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * A fresh instance returns null here, as no method of this class assigns userId.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public HeartbeatStatusEnum getStatus() {
        return status;
    }

    public void setStatus(HeartbeatStatusEnum status) {
        this.status = status;
    }

    public HeartbeatDisplayEnum getDisplay() {
        return display;
    }

    public void setDisplay(HeartbeatDisplayEnum display) {
        this.display = display;
    }

    /**
     * Every instance returns the same 60. Because the constant is static, it is not among the
     * serialized fields.
     */
    public int getHeartbeatInterval() {
        return HEARTBEAT_INTERVAL;
    }

    /**
     * This and pauseOnEnterBackground always return true, whatever the setters hold.
     */
    public boolean isFullscreenToggleable() {
        return true;
    }

    public boolean pauseOnEnterBackground() {
        return true;
    }
}
