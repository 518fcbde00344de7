/*
 * Contract for adding values, with offer reporting acceptance, and taking them out.
 */
package app.sync;

public interface ValueStore {
    boolean offer(Object v);
    Object poll();
}
