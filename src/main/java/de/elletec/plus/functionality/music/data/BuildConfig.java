package de.elletec.plus.functionality.music.data;

public final class BuildConfig {
}
