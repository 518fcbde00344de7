package adsutil;

/**
 * Stand-in for the ad service's API-level helper (not served); nothing of it is called.
 */
public final class ApiLevelUtil {
}
