package de.elletec.plus.utils.watch.player;

public final class BuildConfig {
}
