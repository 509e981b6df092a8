package com.weldazo.avis.model;

/**
 * Reply of the driving-licence image upload (ImageUploader): a status (200 = stored) and a
 * message.
 */
public class UpdateDLRes extends Response {
}
