/*
 * Error record that carries a major and a minor code and rewrites the inherited VideoError report
 * map with them. The constructor stores both codes and passes the major code, cast to int, to
 * setErrorCode, so getErrorCode and getOriginalErrorCode start from it. getMap then overwrites
 * errorcode with the minor code and errordetails with the major code joined to the optional
 * details. Changing the major code later through its setter leaves the inherited errorCode as it
 * was.
 */
package de.seltato.videoplayer.plugins.primetime.reporting;

import de.seltato.videoplayer.plugins.reporting.VideoError;

import java.io.Serializable;
import java.util.Map;

public class PrimetimeError extends VideoError implements Serializable {
    private long majorCode;
    private long minorCode;
    private String optionalDetails = "";

    public PrimetimeError(long majorCode, long minorCode) {
        this.majorCode = majorCode;
        this.minorCode = minorCode;
        setErrorCode((int) majorCode);
    }

    public long getMajorCode() {
        return this.majorCode;
    }

    public void setMajorCode(long majorCode) {
        this.majorCode = majorCode;
    }

    public long getMinorCode() {
        return this.minorCode;
    }

    public void setMinorCode(long minorCode) {
        this.minorCode = minorCode;
    }

    @Override
    public Map<String, String> getMap() {
        Map<String, String> map = super.getMap();
        map.put("errorcode", String.valueOf(this.minorCode));
        // With major code 3300 and details "timeout" this yields "3300 - timeout".
        map.put("errordetails", String.valueOf(this.majorCode) + " - " + getOptionalDetails());
        map.put("libversion", "2.2.4 (TVSDK_Android_1.4.18.1503)");
        map.put("isdrm", "1");
        map.put("drmtype", "primetime");
        return map;
    }

    public String getOptionalDetails() {
        return this.optionalDetails;
    }

    public void setOptionalDetails(String optionalDetails) {
        this.optionalDetails = optionalDetails;
    }
}
