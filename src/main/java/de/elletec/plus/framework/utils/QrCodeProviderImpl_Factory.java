/*
 * Builds QrCodeProviderImpl objects for Dagger from a ZXing QRCodeWriter and a Logger, each taken
 * from its own provider. create wraps the two providers, and get resolves them and passes the
 * values to newInstance, which calls the constructor.
 */
package de.elletec.plus.framework.utils;

import com.google.zxing.qrcode.QRCodeWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrCodeProviderImpl_Factory implements Factory<QrCodeProviderImpl> {
  private final Provider<QRCodeWriter> qrCodeWriterProvider;

  private final Provider<Logger> loggerProvider;

  public QrCodeProviderImpl_Factory(Provider<QRCodeWriter> qrCodeWriterProvider,
      Provider<Logger> loggerProvider) {
    this.qrCodeWriterProvider = qrCodeWriterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public QrCodeProviderImpl get() {
    // Both values are fetched anew on each call and a fresh object is built every time; the
    // Singleton scope appears only as annotation metadata, not as caching here.
    return newInstance(qrCodeWriterProvider.get(), loggerProvider.get());
  }

  public static QrCodeProviderImpl_Factory create(Provider<QRCodeWriter> qrCodeWriterProvider,
      Provider<Logger> loggerProvider) {
    return new QrCodeProviderImpl_Factory(qrCodeWriterProvider, loggerProvider);
  }

  public static QrCodeProviderImpl newInstance(QRCodeWriter qrCodeWriter, Logger logger) {
    return new QrCodeProviderImpl(qrCodeWriter, logger);
  }
}
