/*
 * Runs the first login screen, where the user picks driver or admin login or asks the server to
 * map the device. Driver login is allowed only when the local device info has a vehicle number of
 * at least four characters. isDeviceMapped checks this on every resume and toggles the not-mapped
 * notice. saveDeviceInfo replaces the stored device info and rechecks. The troubleshoot button
 * posts the device identifiers, and its response goes to DeviceInfoHandler.
 */
package com.weldazo.avis.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.weldazo.avis.Avis;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoContentValues;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoCursor;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoSelection;
import com.weldazo.avis.util.GcmIdProvider;
import com.weldazo.avis.util.LoginPrefs;

import timber.log.Timber;

public class LoginSelectionFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = LoginSelectionFragment.class
			.getSimpleName();
	View rootView, deviceNotMappedContainer;
	TextView appVersionText;

	/**
	 * Reads the first device info row. Returns true, hiding the notice, when its vehicle number
	 * has 4 or more characters, so "AB12" passes and "" does not. Otherwise it clears saved login
	 * data and shows the notice. Any exception, for example before the view exists, yields false.
	 */
	final boolean isDeviceMapped() {
		try {
			// check if device is mapped
			DeviceInfoSelection where = new DeviceInfoSelection();
			final DeviceInfoCursor c = where.query(getActivity()
					.getContentResolver());
			c.moveToFirst();
			// The count check comes first, so an empty cursor never reaches getVehicleNumber.
			if (c.getCount() > 0
					&& c.getVehicleNumber() != null
					&& c.getVehicleNumber().length() >= 4) {
				deviceNotMappedContainer.setVisibility(View.GONE);
				c.close();
				return true;
			}
			c.close();

			// not enough data
			LoginPrefs.clearLogin(getActivity());
			deviceNotMappedContainer
					.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Deletes the existing device info through a new selection, then inserts one row with the app
	 * version, restriction level, GCM id and IMEI.
	 */
	final void saveDeviceInfo(String imeiNumber) {
		DeviceInfoSelection where;

		where = new DeviceInfoSelection();
		where.delete(getActivity().getContentResolver());

		DeviceInfoContentValues values = new DeviceInfoContentValues();
		int eraVer = ((Avis) getActivity().getApplication()).getAppStatus();
		values.putAppVersion(eraVer);
		// A value of 3 or fewer non-blank characters, or null, is stored as an empty string, which
		// isDeviceMapped treats as unmapped.
		if ( imeiNumber != null && imeiNumber.trim().length() > 3) {
			values.putVehicleNumber(imeiNumber);
		} else {
			values.putVehicleNumber("");
		}

		int navVer = ((Avis) getActivity().getApplication()).getRestrictionLevel();
		values.putNavAppVersion(navVer);
		String gcmId = GcmIdProvider.getGcmId(getActivity());
		values.putGcmid(gcmId);
		String imeiNo = ((Avis) getActivity().getApplication()).getImei();
		values.putImei(imeiNo);
		values.insert(getActivity().getContentResolver());

		// Rechecks the mapping so the notice reflects the new row right away.
		isDeviceMapped();
	};

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once. Later calls reuse it and only detach it from its previous
		// parent.
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.login_fragment_1, container, false);

			// set click listeners for buttons
			rootView.findViewById(R.id.driver_button).setOnClickListener(this);
			rootView.findViewById(R.id.admin_button).setOnClickListener(this);
			deviceNotMappedContainer = rootView
					.findViewById(R.id.device_not_mapped_container);
			rootView.findViewById(R.id.troubleshoot_button)
					.setOnClickListener(this);

			appVersionText = (TextView) rootView
					.findViewById(R.id.app_version);
			((TextView) rootView.findViewById(R.id.imei_number_text))
					.setText(((Avis) getActivity().getApplication())
							.getImei());

			// The app_version view shows the map token, and it stays unchanged when the token is
			// null.
			String mapToken = ((Avis) getActivity().getApplication()).getMapToken();
			if (mapToken != null) {
				appVersionText.setText("" + mapToken);
			}
		}
		else {
			// Do not inflate the layout again.
			// Just make sure the rootView is detached from its parent...
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Rechecks on every resume, so a mapping saved while the screen was hidden is picked up.
		isDeviceMapped();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Driver login proceeds only for a mapped device, while admin login is always offered.
		// Both set the type on LoginActivity before showing the form.
		case R.id.driver_button:
			// Check if device is mapped
			if (isDeviceMapped()) {
				getString(R.string.driver);
				((LoginActivity) getActivity()).setLoginType(1);
				((LoginActivity) getActivity()).showFragment(new LoginFormFragment());
			}
			break;
		case R.id.admin_button:
			getString(R.string.admin);
			((LoginActivity) getActivity()).setLoginType(2);
			((LoginActivity) getActivity()).showFragment(new LoginFormFragment());
			break;

		case R.id.troubleshoot_button:
			// Sends the GCM id, IMEI and both version values so the server can map this device.
			RequestParams params = new RequestParams();

			String gcmId = GcmIdProvider.getGcmId(getActivity());
			params.put("GCMID",
					gcmId);
			String imeiNo = ((Avis) getActivity().getApplication()).getImei();

			params.put("IMEI",
					imeiNo);
			params.put("eraAppVer", ((Avis) getActivity().getApplication())
					.getAppStatus());
			params.put("navAppVer",
					((Avis) getActivity().getApplication()).getRestrictionLevel());

			params.toString();

			AsyncHttpClient client = new AsyncHttpClient();
			client.addHeader("Referer", "http://portal-referer.example");
			// Both the connect timeout and the response timeout are 60 000 ms.
			client.setTimeout(60 * 1000);
			client.setResponseTimeout(60 * 1000);
			String url = "https://portal-api.example/app/mobile/deviceMapping/";

			Timber.tag("URL").d(url);
			// The handler receives this fragment, so the response can update it.
			client.post(url, params, new DeviceInfoHandler(this));
			break;
		}
	}
	
	
}
