/*
 * Empty marker interface; it declares no methods, so implementers owe nothing.
 */
package com.weldazo.avis.listener;

public interface BaseListener {
}
