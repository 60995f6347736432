package de.elletec.plus.functionality.shared.core.telekom.ssi.data;

public final class BuildConfig {
}
