package de.elletec.plus.ui.mobile.music.favorites.teaserrow;

public final class BuildConfig {
}
