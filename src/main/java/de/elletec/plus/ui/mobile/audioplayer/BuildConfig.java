package de.elletec.plus.ui.mobile.audioplayer;

public final class BuildConfig {
}
