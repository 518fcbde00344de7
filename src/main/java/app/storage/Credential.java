/*
 * Contract for an object that exposes a text value and accepts SqlHandle callbacks.
 */
package app.storage;

import sqlite.SqlHandle;

public interface Credential {

    String getText();

    void addCallback(SqlHandle callback);
}
