@file:JvmName("ExceptionExtensionsKt")

package unnamed

/** Describes the cause of this [Throwable], or names the throwable itself when it has no cause. */
fun Throwable.describeThrowable(): String {
  val causeDescription = cause?.let { "${it.javaClass.simpleName}(${it.message})" } ?: ""
  // With no cause, this yields the throwable's own name, e.g. "IOException()".
  if (causeDescription.isEmpty()) {
    return "${this.javaClass.simpleName}($causeDescription)"
  }
  return causeDescription
}
