package de.elletec.plus.ui.mobile.videos;

public final class BuildConfig {
}
