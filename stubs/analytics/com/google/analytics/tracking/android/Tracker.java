// Stand-in for Google Analytics v3 (no registry serves it): a tracker that records nothing.
package com.google.analytics.tracking.android;

/**
 * Unlike the real Tracker, it has no send method.
 */
public class Tracker {
}
