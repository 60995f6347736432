package de.elletec.plus.functionality.watch.watchvod.entities;

public final class BuildConfig {
}
