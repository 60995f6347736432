package de.elletec.plus.ui.mobile.audiobooks.player;

public final class BuildConfig {
}
