package de.elletec.plus.ui.mobile.watch.liveevent.details;

public final class BuildConfig {
}
