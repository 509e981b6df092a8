/*
 * Base URLs: one for the main service client, one for the token client.
 */
package com.galvivio.sdk.intouch.api;

/**
 * The type Api constant.
 */
class ApiConstant {

    static final String BASE_URL_INTOUCH = "https://intouch.service.example/";
    static final String URL_ATLAS_OUT_POST = "https://outpost.service.example/api/";
}
