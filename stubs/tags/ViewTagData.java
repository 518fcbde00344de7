package tags;

/**
 * Stand-in for an unidentified library's value kept as a view tag (not to be had here).
 */
public interface ViewTagData {
}
