package de.elletec.plus.ui.mobile.watch.livetv;

public final class BuildConfig {
}
