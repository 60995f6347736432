package de.elletec.plus.functionality.shared.download;

public final class BuildConfig {
}
