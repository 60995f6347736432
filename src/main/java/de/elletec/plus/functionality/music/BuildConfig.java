package de.elletec.plus.functionality.music;

public final class BuildConfig {
}
