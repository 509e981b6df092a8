package com.weldazo.avis.model;

/**
 * An entry of BulkUpdate's journey log; the code holds it only as a list element.
 */
public class JourneyLog {
}
