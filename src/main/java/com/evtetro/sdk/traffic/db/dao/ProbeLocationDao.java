/*
 * Contract for storing, deleting and reading back ProbeLocation rows; ProbeLocationDaoImpl
 * supplies the Room implementation.
 */
package com.evtetro.sdk.traffic.db.dao;

import com.evtetro.sdk.traffic.db.ProbeLocation;

import java.util.ArrayList;
import java.util.List;

public interface ProbeLocationDao {

    void insertLocations(List<ProbeLocation> probeLocation);

    void deleteLocations(List<ProbeLocation> probeLocation);

    ArrayList<ProbeLocation> getRecentLocations();

}
