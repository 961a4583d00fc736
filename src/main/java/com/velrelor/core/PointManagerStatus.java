/*
 * Tracks whether the point manager is unused, still setting up, or ready.
 */
package com.velrelor.core;

enum PointManagerStatus {
    Unused,
    NotReady,
    Ready,
}
