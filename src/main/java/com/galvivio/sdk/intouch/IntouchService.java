package com.galvivio.sdk.intouch;

/**
 * T is the listener type that receives the result of enqueueCall.
 */
public abstract class IntouchService<T>{
    /**
     * Method used to enqueue the API request call which will be made to the server in background thread.
     */
    public abstract void enqueueCall(T callback);

    /**
     * Method to cancel the API call.
     */
    public abstract void cancelCall();
}
