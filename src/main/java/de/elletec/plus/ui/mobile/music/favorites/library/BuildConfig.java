package de.elletec.plus.ui.mobile.music.favorites.library;

public final class BuildConfig {
}
