/*
 * Content types that an error log request can name, UNKNOWN among them.
 */
package de.elletec.plus.framework.ds.retrofit.models.errorlogger

public enum class ApiContentType {
  VOD,
  PODCAST,
  RADIO,
  MUSIC,
  AUDIOBOOK,
  LIVE,
  UNKNOWN,
}
