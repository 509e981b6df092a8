/*
 * Groups a list of day numbers with a start and an end WorkTiming, all set once by the constructor
 * and read through getters; the end timing lives in the capitalised field EndTimeConfig.
 */
package com.galvivio.sdk.tracking.core.model.autotrack;

import androidx.annotation.Keep;

import java.util.List;

@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public class AutoTrackingConfig {

    private List<Integer> days;
    private WorkTiming startTimeConfig;
    private WorkTiming EndTimeConfig;

    public AutoTrackingConfig(List<Integer> days, WorkTiming startTimeConfig, WorkTiming endTimeConfig) {
        this.days = days;
        this.startTimeConfig = startTimeConfig;
        EndTimeConfig = endTimeConfig;
    }

    public List<Integer> getDays() {
        return days;
    }

    public WorkTiming getEndTimeConfig() {
        return EndTimeConfig;
    }

    public WorkTiming getStartTimeConfig() {
        return startTimeConfig;
    }
}
