// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// enum of the library's public API.
package com.iab.omid.library.smartcliptv.adsession;

public enum CreativeType {
    VIDEO, AUDIO, HTML_DISPLAY, NATIVE_DISPLAY, DEFINED_BY_JAVASCRIPT
}
