package de.elletec.plus.ui.mobile.audiobooks.library;

public final class BuildConfig {}
