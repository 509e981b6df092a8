/*
 * Declares an empty, package-private configuration type for true time.
 */
package com.weldazo.avis.truetime;

final class TrueTimeConfig {
}
