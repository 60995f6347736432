package de.elletec.plus.functionality.watch.common;

public final class BuildConfig {}
