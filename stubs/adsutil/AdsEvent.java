package adsutil;

/**
 * Stand-in for an event of the ad service (not served); it carries nothing that is read.
 */
public class AdsEvent {
}
