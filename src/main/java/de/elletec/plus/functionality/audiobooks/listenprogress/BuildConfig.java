package de.elletec.plus.functionality.audiobooks.listenprogress;

public final class BuildConfig {
}
