/*
 * Reads the serving cell's location from TelephonyManager and fills a CellLocationInfo with either
 * GSM or CDMA identifiers, depending on which CellLocation subclass the platform returns. onCreate
 * must run first to obtain the TelephonyManager that getValues uses. For GSM the full cell id is
 * also split into a 16-bit short cell id and an upper 16-bit part stored as RNC.
 */
package com.weldazo.avis.networkinfo.service.datasources;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

/**
 * 
 * A {@link NetMonDataSource} implementation that provides information about current {@link CellLocation}
 *
 */
class CellLocationDataSource implements NetMonDataSource {
	private static final String TAG = "NetMon/CellLocationDataSource";
	
	

	private TelephonyManager mTelephonyManager;

	@Override
	public void onCreate(Context context) {
		// getSystemService returns Object, hence the cast; the manager is reused by every
		// getValues call.
		mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public CellLocationInfo getValues() {
		CellLocationInfo values = new CellLocationInfo();
		// If this is null or some other subclass, neither branch runs and the info is returned
		// empty: networkType null and every id 0.
		CellLocation cellLocation = mTelephonyManager.getCellLocation();
		if (cellLocation instanceof GsmCellLocation) {
			GsmCellLocation loc = (GsmCellLocation) cellLocation;
			final int gsmCellId = loc.getCid();
			// A positive cid keeps only its low 16 bits; zero or negative values such as -1 pass
			// through unchanged. Example: cid 1179700 (0x00120034) gives short id 52 and RNC 18.
			final int _cellId = (gsmCellId > 0) ? (gsmCellId & 0xffff) : gsmCellId;
			final int _rnc = (gsmCellId > 0) ? ((gsmCellId >> 16) & 0xffff) : 0; // upper 16 bits
			
			values.setNetworkType("GSM"); 
			values.setGcmFullCellId(gsmCellId);
			// Skipping the setter for 0 leaves the field at its default 0, the same value a cid
			// below 65536 would give.
			if (_rnc > 0) {
				values.setGcmRNC(_rnc);
			}
			values.setGcmShortCellId(_cellId);
			values.setGcmCellLAC(loc.getLac());
			// Read through the helper so the API level 9 lint note stays in one place.
			values.setGcmCellPSC(getPsc(loc));
		}
		else if (cellLocation instanceof CdmaCellLocation) {
			CdmaCellLocation loc = (CdmaCellLocation) cellLocation;
			values.setNetworkType("CDMA"); 
			// CDMA values are copied exactly as the platform reports them, with no conversion.
			values.setCdmaCellBaseStationID(loc.getBaseStationId());
			values.setCdmaCellBaseStationLatitude(loc.getBaseStationLatitude());
			values.setCdmaCellBaseStationLongitude(loc.getBaseStationLongitude());
			values.setCdmaCellNetworkID(loc.getNetworkId());
			values.setCdmaCellSystemID(loc.getSystemId());
		}
		return values;
	}
	
	@TargetApi(9) 
	private int getPsc(GsmCellLocation gsmLoc) {
	    return gsmLoc.getPsc();
	}

	/**
	 * Inner holder for one reading; gcm-prefixed fields carry GSM values and cdma-prefixed ones
	 * CDMA values, and a single getValues call fills at most one group, leaving the rest at 0.
	 */
	public class CellLocationInfo {
		String networkType;
		/**
		 * Cell id exactly as getCid returned it, before the split into short id and RNC.
		 */
		int gcmFullCellId;
		int gcmRNC;
		int gcmShortCellId;
		int gcmCellLAC;
		int gcmCellPSC;
		
		int cdmaCellBaseStationID;
		int cdmaCellBaseStationLatitude;
		int cdmaCellBaseStationLongitude;
		int cdmaCellBaseStationNetworkId;
		int cdmaCellNetworkID;
		int cdmaCellSystemID;
		
		
		public String getNetworkType() {
			return networkType;
		}
		
		public void setNetworkType(String networkType) {
			this.networkType = networkType;
		}
		public int getGcmFullCellId() {
			return gcmFullCellId;
		}
		public void setGcmFullCellId(int gcmFullCellId) {
			this.gcmFullCellId = gcmFullCellId;
		}
		public int getGcmRNC() {
			return gcmRNC;
		}
		public void setGcmRNC(int gcmRNC) {
			this.gcmRNC = gcmRNC;
		}
		public int getGcmShortCellId() {
			return gcmShortCellId;
		}
		public void setGcmShortCellId(int gcmShortCellId) {
			this.gcmShortCellId = gcmShortCellId;
		}
		public int getGcmCellLAC() {
			return gcmCellLAC;
		}
		public void setGcmCellLAC(int gcmCellLAC) {
			this.gcmCellLAC = gcmCellLAC;
		}
		public int getGcmCellPSC() {
			return gcmCellPSC;
		}
		public void setGcmCellPSC(int gcmCellPSC) {
			this.gcmCellPSC = gcmCellPSC;
		}
		public int getCdmaCellBaseStationID() {
			return cdmaCellBaseStationID;
		}
		public void setCdmaCellBaseStationID(int cdmaCellBaseStationID) {
			this.cdmaCellBaseStationID = cdmaCellBaseStationID;
		}
		public int getCdmaCellBaseStationLatitude() {
			return cdmaCellBaseStationLatitude;
		}
		public void setCdmaCellBaseStationLatitude(int cdmaCellBaseStationLatitude) {
			this.cdmaCellBaseStationLatitude = cdmaCellBaseStationLatitude;
		}
		public int getCdmaCellBaseStationLongitude() {
			return cdmaCellBaseStationLongitude;
		}
		public void setCdmaCellBaseStationLongitude(int cdmaCellBaseStationLongitude) {
			this.cdmaCellBaseStationLongitude = cdmaCellBaseStationLongitude;
		}
		public int getCdmaCellBaseStationNetworkId() {
			return cdmaCellBaseStationNetworkId;
		}
		public void setCdmaCellBaseStationNetworkId(int cdmaCellBaseStationNetworkId) {
			this.cdmaCellBaseStationNetworkId = cdmaCellBaseStationNetworkId;
		}
		public int getCdmaCellNetworkID() {
			return cdmaCellNetworkID;
		}
		public void setCdmaCellNetworkID(int cdmaCellNetworkID) {
			this.cdmaCellNetworkID = cdmaCellNetworkID;
		}
		public int getCdmaCellSystemID() {
			return cdmaCellSystemID;
		}
		public void setCdmaCellSystemID(int cdmaCellSystemID) {
			this.cdmaCellSystemID = cdmaCellSystemID;
		}
		
		
	}
	
	
}
