package de.elletec.plus.ui.mobile.podcasts;

public final class BuildConfig {
}
