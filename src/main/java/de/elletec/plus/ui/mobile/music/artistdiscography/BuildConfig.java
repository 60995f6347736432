package de.elletec.plus.ui.mobile.music.artistdiscography;

public final class BuildConfig {
}
