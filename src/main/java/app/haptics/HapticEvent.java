/*
 * Event with no fields: every instance equals every other, the hash is the constant 1, and the
 * text shows a fixed feedbackConstant=1.
 */
package app.haptics;

public final class HapticEvent {

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HapticEvent)) return false;
    return true;
  }
  public int hashCode() {
    return Integer.hashCode(1);
  }
  public String toString() {
    return "HapticEvent(feedbackConstant=1)";
  }
  public HapticEvent() {
    super();
  }
}
