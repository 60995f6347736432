package de.elletec.plus.ui.common.watch.watchvod;

public final class BuildConfig {
}
