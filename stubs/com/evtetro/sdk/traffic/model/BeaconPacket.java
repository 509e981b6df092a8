// Stand-in for the traffic SDK's upload body (the vendor SDK is not available). Written from its
// caller LocationStorage: {"probes":[ProbeWrapper...]}.
package com.evtetro.sdk.traffic.model;

import java.util.List;

public class BeaconPacket {

    private List<ProbeWrapper> probes;

    public List<ProbeWrapper> getProbes() { return probes; }

    public void setProbes(List<ProbeWrapper> probes) { this.probes = probes; }
}
