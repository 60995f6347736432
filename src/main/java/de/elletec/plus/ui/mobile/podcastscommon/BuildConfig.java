package de.elletec.plus.ui.mobile.podcastscommon;

public final class BuildConfig {
}
