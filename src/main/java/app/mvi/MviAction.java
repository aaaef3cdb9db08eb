package app.mvi;

/** An event that an MviStore's reducer turns into a new state. */
public interface MviAction {
}
