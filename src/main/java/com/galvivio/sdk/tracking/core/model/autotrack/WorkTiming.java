package com.galvivio.sdk.tracking.core.model.autotrack;

import androidx.annotation.Keep;

/**
 * Start or end time of the auto-tracking window; AutoTrackingConfig only holds it.
 */
@Keep
public class WorkTiming {
}
