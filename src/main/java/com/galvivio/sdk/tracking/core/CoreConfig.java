/*
 * Holds tracking settings as public mutable fields, and the private constructor means callers get
 * one only through the nested Builder. Each Builder setter writes straight into a single config
 * instance and returns the Builder for chaining. build() passes that instance and the stored
 * Context to CorePreference.setBeaconConfiguration and then returns it, so saving the values is
 * part of building. Fields that no setter touches keep the defaults declared here.
 */
package com.galvivio.sdk.tracking.core;

import android.content.Context;

import com.galvivio.sdk.tracking.core.model.autotrack.AutoTrackingConfig;
import com.galvivio.sdk.tracking.core.utils.CorePreference;

public class CoreConfig {
    public int beaconStandByTimeInMins = 1;
    public long beaconStartTimeInSec = 0;
    public long beaconEndTimeInSec = 0;
    public boolean detectDrive = true;
    /**
     * 180000 ms is 180 s, so the default gap is three minutes.
     */
    public long timeBetweenMovementsInMillis = 180000;
    public long locPoolingTimeMoving = 1;
    public int sensorFrequency = 1;
    public boolean enableAutoStartTracking = false;
    /**
     * Stays null unless setAutoTrackingConfig is called, because the Builder supplies no default.
     */
    public AutoTrackingConfig autoTrackingConfig = null;
    public boolean enableRequestPermissionIfMissing =true;

    private CoreConfig() {
    }

    public static class Builder {
        /**
         * There is one instance per Builder, and build() returns this same object every time.
         * Setters called after build() change a config the caller already holds, and those changes
         * are not saved again until build() runs again.
         */
        CoreConfig config = new CoreConfig();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CoreConfig build() {
            CoreConfig config = this.config;
            // Saving happens before the return, so what CorePreference receives matches the
            // returned object at that moment.
            CorePreference.getInstance().setBeaconConfiguration(this.context, config);
            return config;
        }

        public Builder setAutoTrackingConfig(AutoTrackingConfig autoTrackingConfig) {
            this.config.autoTrackingConfig = autoTrackingConfig;
            return this;
        }

        public Builder setBeaconEndTimeInSec(long beaconEndTimeInSec) {
            this.config.beaconEndTimeInSec = beaconEndTimeInSec;
            return this;
        }

        public Builder setBeaconStandByTimeInMins(int beaconStandByTimeInMins) {
            this.config.beaconStandByTimeInMins = beaconStandByTimeInMins;
            return this;
        }

        public Builder setBeaconStartTimeInSec(long beaconStartTimeInSec) {
            this.config.beaconStartTimeInSec = beaconStartTimeInSec;
            return this;
        }


        public Builder setDetectDrive(boolean detectDrive) {
            this.config.detectDrive = detectDrive;
            return this;
        }

        public Builder setEnableAutoStartTracking(boolean enableAutoStartTracking) {
            this.config.enableAutoStartTracking = enableAutoStartTracking;
            return this;
        }

        public Builder setEnableRequestPermissionIfMissing(boolean enableRequestPermissionIfMissing) {
            this.config.enableRequestPermissionIfMissing = enableRequestPermissionIfMissing;
            return this;
        }

        public Builder setLocPoolingTimeMoving(long locPoolingTimeMoving) {
            this.config.locPoolingTimeMoving = locPoolingTimeMoving;
            return this;
        }

        public Builder setSensorFrequency(int sensorFrequency) {
            this.config.sensorFrequency = sensorFrequency;
            return this;
        }

        public Builder setTimeBetweenMovementsInMillis(long timeBetweenMovementsInMillis) {
            this.config.timeBetweenMovementsInMillis = timeBetweenMovementsInMillis;
            return this;
        }
    }
}
