package com.galvivio.sdk.intouch.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The type Null on empty converter factory.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory  {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Finds the converter registered after this one, so non-empty bodies go on to the scalar
        // or Gson converter.
        final Converter delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> convertNullOnEmpty(delegate, body);
    }

    /**
     * Convert null on empty object.
     *
     * @param delegate the delegate
     * @param body     the body
     * @return the object
     * @throws IOException if the delegate fails to convert the body
     */
    public static Object convertNullOnEmpty(Converter delegate, ResponseBody body) throws IOException {
        return nullOnEmptyBody(delegate,body);
    }

    // An empty body converts to null instead of being handed to the delegate.
    private static Object nullOnEmptyBody(Converter delegate,ResponseBody body) throws IOException {
        // An unknown length is -1, not 0, so such bodies still reach the delegate.
        if (body.contentLength() == 0) {
            return null;
        }

        return delegate.convert(body);
    }
}
