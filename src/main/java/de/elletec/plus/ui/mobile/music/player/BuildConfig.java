package de.elletec.plus.ui.mobile.music.player;

public final class BuildConfig {
}
