package com.weldazo.avis.model.registration;

import com.weldazo.avis.model.Response;

/**
 * The result part of the registerUser reply: its status (200, 202 or 203) and message.
 */
public class UserRegisterResult extends Response {
}
