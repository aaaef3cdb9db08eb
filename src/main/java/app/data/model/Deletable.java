package app.data.model;

/**
 * Only a setter for the deletion time; reading it back is not part of this contract.
 */
public interface Deletable {
    void setDeletedAt(Long l);
}
