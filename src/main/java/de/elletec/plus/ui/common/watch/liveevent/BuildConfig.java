package de.elletec.plus.ui.common.watch.liveevent;

public final class BuildConfig {
}
