package de.elletec.plus.functionality.core.legal.text;

public final class BuildConfig {
}
