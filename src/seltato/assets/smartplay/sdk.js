/* Stand-in for the ad SDK's script (the SDK downloads it from its maker, or ships it in its own package; neither is
   served here). It plays the part of an ad server with no ad: as soon as the ad page is loaded it ends the ad slot
   through the SDK's JavaScript bridge, and the player goes on to its content. Under Robolectric, which runs no
   JavaScript, the tests' ShadowAdScript does the same (src/test/kotlin/de/seltato/everest). */
if (window.androidAppProxy) { window.androidAppProxy.onEndCallback(); }
