/*
 * Exposes an error's numeric code together with its message text.
 */
package error.ordinals;

public interface ErrorInfo {
    int getCode();

    String getMessage();
}
