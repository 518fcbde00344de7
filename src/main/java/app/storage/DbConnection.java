/*
 * A closeable connection wrapper that exposes its SqlHandle and switches write-ahead logging on or
 * off.
 */
package app.storage;

import java.io.Closeable;

import sqlite.SqlHandle;

public interface DbConnection extends Closeable {

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqlHandle getConnection();
}
