package de.elletec.plus.ui.mobile.miniaudioplayer;

public final class BuildConfig {
}
