package app.data.model;

/**
 * The archive time is a boxed Long, so implementers can receive and return null.
 */
public interface Archivable {
    Long getArchivedAt();
    void setArchivedAt(Long l);
}
