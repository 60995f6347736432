package de.elletec.plus.utils.watch.image;

public final class BuildConfig {
}
