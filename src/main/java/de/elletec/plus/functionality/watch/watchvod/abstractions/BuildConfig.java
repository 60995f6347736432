package de.elletec.plus.functionality.watch.watchvod.abstractions;

public final class BuildConfig {
}
