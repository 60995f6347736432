package de.elletec.plus.interactor.repositories;

public final class BuildConfig {
}
