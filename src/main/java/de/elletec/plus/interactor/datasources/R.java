package de.elletec.plus.interactor.datasources;

public final class R {
  private R() {
  }
}
