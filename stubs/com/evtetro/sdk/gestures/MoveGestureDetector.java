// Stand-in for the SDK's move (pan) gesture detector (the vendor SDK is not available). Callers only
// receive it in the map's move listener, one per gesture.
package com.evtetro.sdk.gestures;

public final class MoveGestureDetector {
}
