/*
 * Declares an empty final event type with no fields or behavior.
 */
package com.weldazo.avis.navigation.event;

public final class NavigationEvent {
}
