package de.elletec.plus.functionality.shared.watch.download;

public final class BuildConfig {}
