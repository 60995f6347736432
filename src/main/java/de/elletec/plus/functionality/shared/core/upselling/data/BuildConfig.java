package de.elletec.plus.functionality.shared.core.upselling.data;

public final class BuildConfig {
}
