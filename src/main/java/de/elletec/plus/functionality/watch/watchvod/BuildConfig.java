package de.elletec.plus.functionality.watch.watchvod;

public final class BuildConfig {
}
