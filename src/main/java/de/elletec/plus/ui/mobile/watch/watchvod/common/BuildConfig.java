package de.elletec.plus.ui.mobile.watch.watchvod.common;

public final class BuildConfig {
}
