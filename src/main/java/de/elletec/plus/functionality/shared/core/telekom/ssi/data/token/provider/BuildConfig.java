package de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider;

public final class BuildConfig {
}
