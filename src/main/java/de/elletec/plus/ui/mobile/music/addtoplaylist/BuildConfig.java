package de.elletec.plus.ui.mobile.music.addtoplaylist;

public final class BuildConfig {
}
