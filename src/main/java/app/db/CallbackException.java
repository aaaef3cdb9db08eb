package app.db;

import strings.StringFormat;

/**
 * Wraps an exception thrown by a callback, identified by its callback name.
 */
public final class CallbackException extends RuntimeException {
  /**
   * The cause is kept in a field so getCause returns it directly.
   */
  public final Throwable cause;
  public final int callbackName;

  @Override
  public final Throwable getCause() {
    return cause;
  }
  public CallbackException(int callbackName, Throwable cause) {
    super(cause);
    StringFormat.checkParameter(callbackName, "callbackName");
    this.callbackName = callbackName;
    this.cause = cause;
  }
}
