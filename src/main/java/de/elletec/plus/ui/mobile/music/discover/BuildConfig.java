package de.elletec.plus.ui.mobile.music.discover;

public final class BuildConfig {
}
