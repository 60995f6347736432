package de.elletec.plus.ui.mobile.music.albumdetails;

public final class BuildConfig {
}
