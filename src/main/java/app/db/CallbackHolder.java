/*
 * Mutable box holding one DelayedTask reference, null until it is set.
 */
package app.db;

public final class CallbackHolder {
  public DelayedTask callback;
}
