/*
 * Empty final class with no members or behaviour.
 */
package com.evtetro.sdk.navigation.model;

public final class Placeholder{}
