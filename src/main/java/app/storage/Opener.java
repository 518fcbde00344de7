package app.storage;

/**
 * Creates a connection for the given entry.
 */
public interface Opener {

    DbConnection open(DiskCacheEntry entry);
}
