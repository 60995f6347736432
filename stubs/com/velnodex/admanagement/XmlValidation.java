// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// a parsed VAST element that can tell whether it is complete.
package com.velnodex.admanagement;

public interface XmlValidation {
    boolean isValid();
}
