package de.elletec.plus.functionality.watch.watchvod.data;

public final class BuildConfig {
}
