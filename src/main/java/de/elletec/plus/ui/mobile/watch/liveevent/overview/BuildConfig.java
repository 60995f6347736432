package de.elletec.plus.ui.mobile.watch.liveevent.overview;

public final class BuildConfig {
}
