package de.elletec.plus.ui.common.watch.livetv;

public final class BuildConfig {
}
