/*
 * Value object carrying an error id; equality and hashing depend only on that id, so events with
 * equal ids can be used in place of each other.
 */
package app.haptics;


public final class TriggerErrorEvent {
  public final int errorId;

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TriggerErrorEvent)) return false;
    TriggerErrorEvent event = (TriggerErrorEvent)other;
    return errorId == event.errorId;
  }
  public int hashCode() {
    return Integer.hashCode(errorId);
  }
  public String toString() {
    return "TriggerErrorEvent(errorId=" + errorId + ")";
  }
  public TriggerErrorEvent(int errorId) {
    super();
    this.errorId = errorId;
  }
}
