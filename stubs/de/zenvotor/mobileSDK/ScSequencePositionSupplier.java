// Stand-in for part of the ad SDK de.zenvotor.mobileSDK (not served): tells the sequencing controller the
// current playback position, in seconds.
package de.zenvotor.mobileSDK;

public interface ScSequencePositionSupplier {
    long supplyPosition();
}
