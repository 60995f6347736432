package de.elletec.plus.functionality.watch.liveevent.data;

public final class BuildConfig {
}
