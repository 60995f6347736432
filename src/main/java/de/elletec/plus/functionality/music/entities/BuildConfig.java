package de.elletec.plus.functionality.music.entities;

public final class BuildConfig {
}
