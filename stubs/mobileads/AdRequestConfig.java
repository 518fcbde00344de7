package mobileads;

/**
 * Stand-in for the ad service's request configuration (not served); it holds nothing.
 */
public final class AdRequestConfig {
}
