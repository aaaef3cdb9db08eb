/*
 * Value object carrying a warning id; two events are equal exactly when their ids match, and the
 * hash is that id's Integer hash.
 */
package app.haptics;


public final class CalnoTorEvent {
  public final int warningId;

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CalnoTorEvent)) return false;
    CalnoTorEvent event = (CalnoTorEvent)other;
    return warningId == event.warningId;
  }
  public int hashCode() {
    return Integer.hashCode(warningId);
  }
  public String toString() {
    return "CalnoTorEvent(warningId=" + warningId + ")";
  }
  public CalnoTorEvent(int warningId) {
    super();
    this.warningId = warningId;
  }
}
