package de.elletec.plus.ui.mobile.watch.watchvod.overview;

public final class BuildConfig {
}
