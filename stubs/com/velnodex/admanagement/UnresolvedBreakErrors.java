// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served): ad breaks the session
// could not resolve; each error carries only its time.
package com.velnodex.admanagement;

import org.json.JSONException;
import org.json.JSONObject;

public class UnresolvedBreakErrors extends SessionErrors<UnresolvedBreakErrors.Error> {
    public static class Error extends SessionErrors.Error {
        @Override
        public String toJsonString() {
            try {
                return new JSONObject().put("type", "unresolvedBreak").put("utcTimestamp", getUtcTimestamp()).toString();
            } catch (JSONException e) {
                return "{}";
            }
        }
    }
}
