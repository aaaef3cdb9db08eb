/*
 * Exposes one string, the API name, through getApiName.
 */
package app.data.repository;

public interface ApiNameProvider {
    String getApiName();
}
