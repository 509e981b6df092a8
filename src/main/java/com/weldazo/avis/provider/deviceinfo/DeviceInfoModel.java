package com.weldazo.avis.provider.deviceinfo;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * Device Unique Identification Number
 */
public interface DeviceInfoModel extends BaseModel {

    /**
     * Get the {@code gcmid} value.
     * Cannot be {@code null}.
     */
    String getGcmid();

    /**
     * Get the {@code imei} value.
     * Cannot be {@code null}.
     */
    String getImei();

    /**
     * Get the {@code app_version} value.
     * Cannot be {@code null}.
     */
    int getAppVersion();

    /**
     * Get the {@code nav_app_version} value.
     * Cannot be {@code null}.
     */
    int getNavAppVersion();

    /**
     * Get the {@code sim_number} value.
     * Can be {@code null}.
     */
    String getSimNumber();

    /**
     * Get the {@code vehicle_number} value.
     * Can be {@code null}.
     */
    String getVehicleNumber();
}
