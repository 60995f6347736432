package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer;

public final class BuildConfig {
}
