package de.elletec.plus.interactor.common;

public final class R {
  private R() {
  }
}
