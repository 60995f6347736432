package de.elletec.plus.functionality.core.legal.text.data.local.store;

public final class BuildConfig {
}
