/*
 * Wraps a single UserProvider reference, fixed at construction.
 */
package app.data.repository;

public final class RepositoryHolder {

  public final UserProvider repository;

  public RepositoryHolder(UserProvider repository) {
    this.repository = repository;
  }
}
