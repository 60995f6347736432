package de.elletec.plus.functionality.core.inappreview;

public final class BuildConfig {
}
