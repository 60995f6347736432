package de.elletec.plus.functionality.shared.advertising.data;

public final class BuildConfig {
}
