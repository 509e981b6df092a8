package com.weldazo.avis.provider.base;

/**
 * Base model that all models should implement
 */
public interface BaseModel {
}
