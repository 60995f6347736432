package de.elletec.plus.functionality.watch.livetv.entities;

public final class BuildConfig {
}
