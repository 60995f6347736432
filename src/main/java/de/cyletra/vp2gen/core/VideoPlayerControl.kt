package de.cyletra.vp2gen.core

import android.widget.MediaController

/**
 * The transport control of a [VideoPlayer], as the platform's media controller expects it.
 */
public interface VideoPlayerControl : MediaController.MediaPlayerControl
