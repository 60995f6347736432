package de.elletec.plus.functionality.podcast;

public final class BuildConfig {
}
