// Stand-in for the traffic SDK's per-device probe list (the vendor SDK is not available). Written
// from its caller LocationStorage: {"deviceId":..., "gps":[ProbeLocation...]}.
package com.evtetro.sdk.traffic.model;

import com.evtetro.sdk.traffic.db.ProbeLocation;

import java.util.List;

public class ProbeWrapper {

    private String deviceId;
    private List<ProbeLocation> gps;

    public String getDeviceId() { return deviceId; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public List<ProbeLocation> getGps() { return gps; }

    public void setGps(List<ProbeLocation> gps) { this.gps = gps; }
}
