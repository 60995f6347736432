// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// enum of the library's public API.
package com.iab.omid.library.smartcliptv.adsession;

public enum ImpressionType {
    BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, DEFINED_BY_JAVASCRIPT, UNSPECIFIED, OTHER
}
