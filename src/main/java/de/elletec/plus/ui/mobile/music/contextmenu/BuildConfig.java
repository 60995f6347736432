package de.elletec.plus.ui.mobile.music.contextmenu;

public final class BuildConfig {
}
