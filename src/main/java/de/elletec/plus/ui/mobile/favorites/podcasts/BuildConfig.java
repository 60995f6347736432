package de.elletec.plus.ui.mobile.favorites.podcasts;

public final class BuildConfig {
}
