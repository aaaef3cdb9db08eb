package app.textutil;

/** Hash helpers shared by the generated equals/hashCode of the data classes. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the hash of value to the running hash and scales it for the next field. */
    public static int combineHash(double value, int hash, int factor) {
        return (Double.hashCode(value) + hash) * factor;
    }
}
