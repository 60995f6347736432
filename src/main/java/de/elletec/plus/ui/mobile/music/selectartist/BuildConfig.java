package de.elletec.plus.ui.mobile.music.selectartist;

public final class BuildConfig {
}
