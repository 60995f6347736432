package de.elletec.plus.functionality.shared.download.data;

public final class BuildConfig {
}
