package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed;

public final class BuildConfig {
}
