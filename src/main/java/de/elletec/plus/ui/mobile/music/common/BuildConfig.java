package de.elletec.plus.ui.mobile.music.common;

public final class BuildConfig {
}
