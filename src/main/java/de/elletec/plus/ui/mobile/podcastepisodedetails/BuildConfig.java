package de.elletec.plus.ui.mobile.podcastepisodedetails;

public final class BuildConfig {
}
