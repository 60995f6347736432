// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// enum of the library's public API.
package com.iab.omid.library.smartcliptv.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
