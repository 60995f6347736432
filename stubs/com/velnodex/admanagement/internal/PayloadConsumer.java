// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// takes one polled payload with its HTTP status and the retry interval.
package com.velnodex.admanagement.internal;

public interface PayloadConsumer {
    void accept(byte[] content, int status, int retryInterval);
}
