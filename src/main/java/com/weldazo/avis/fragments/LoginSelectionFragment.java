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
import com.weldazo.avis.util.FirebaseUtils;
import com.weldazo.avis.util.LoginPrefs;

import timber.log.Timber;

public class LoginSelectionFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = LoginSelectionFragment.class
			.getSimpleName();
	View rootView, deviceNotMappedContainer;
	TextView appVersionText;

	final boolean isDeviceMapped() {
		try {
			// check if device is mapped
			DeviceInfoSelection where = new DeviceInfoSelection();
			final DeviceInfoCursor c = where.query(B()
					.getContentResolver());
			c.moveToFirst();
			if (c.getCount() > 0
					&& c.getVehicleNumber() != null
					&& c.getVehicleNumber().length() >= 4) {
				deviceNotMappedContainer.setVisibility(View.GONE);
				c.close();
				return true;
			}
			c.close();

			// not enough data
			LoginPrefs.clearLogin(B());
			deviceNotMappedContainer
					.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public final void b0(Bundle savedInstanceState) {
		super.b0(savedInstanceState);
	}

	@Override
	public final void e0(Bundle savedInstanceState) {
		super.e0(savedInstanceState);
	}

	final void saveDeviceInfo(String imeiNumber) {
		DeviceInfoSelection where;

		where = new DeviceInfoSelection();
		where.delete(B().getContentResolver());

		DeviceInfoContentValues values = new DeviceInfoContentValues();
		String eraVer = ((Avis) B().getApplication()).getAppStatus();
		values.putAppVersion(eraVer);
		if ( imeiNumber != null && imeiNumber.trim().length() > 3) {
			values.putVehicleNumber(imeiNumber);
		} else {
			values.putVehicleNumber("");
		}

		String navVer = ((Avis) B().getApplication()).getRestrictionLevel();
		values.putNavAppVersion(navVer);
		String gcmId = FirebaseUtils.getGcmId(B());
		values.putGcmid(gcmId);
		String imeiNo = ((Avis) B().getApplication()).getDeviceId();
		values.putImei(imeiNo);
		values.insert(B().getContentResolver());

		isDeviceMapped();
	};

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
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
					.setText(((Avis) B().getApplication())
							.getDeviceId());

			String mapToken = ((Avis) B().getApplication()).getMapToken();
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
	public final void g0() {
		super.g0();
	}

	@Override
	public final void m0() {
		super.m0();
		isDeviceMapped();
	}

	@Override
	public final void h0() {
		super.h0();
	}

	@Override
	public final void n0(Bundle outState) {
	}

	@Override
	public final void p0() {
		super.p0();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.driver_button:
			// Check if device is mapped
			if (isDeviceMapped()) {
				getString(R.string.driver);
				((LoginActivity) B()).setLoginType(1);
				((LoginActivity) B()).showFragment(new LoginFormFragment());
			}
			break;
		case R.id.admin_button:
			getString(R.string.admin);
			((LoginActivity) B()).setLoginType(2);
			((LoginActivity) B()).showFragment(new LoginFormFragment());
			break;

		case R.id.troubleshoot_button:
			RequestParams params = new RequestParams();

			String gcmId = FirebaseUtils.getGcmId(B());
			params.h("GCMID",
					gcmId);
			String imeiNo = ((Avis) B().getApplication()).getDeviceId();

			params.h("IMEI",
					imeiNo);
			params.e("eraAppVer", ((Avis) B().getApplication())
					.getAppStatus());
			params.e("navAppVer",
					((Avis) B().getApplication()).getRestrictionLevel());

			params.toString();

			AsyncHttpClient client = new AsyncHttpClient();
			client.b("Referer", "http://portal-referer.example");
			client.i(60 * 1000);
			client.f(60 * 1000);
			String url = "https://portal-api.example/app/mobile/deviceMapping/";

			Timber.tag("URL").c(url);
			client.d(url, params, new DeviceInfoHandler(this));
			break;
		}
	}
	
	
}
