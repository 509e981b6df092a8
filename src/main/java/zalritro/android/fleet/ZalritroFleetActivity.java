package zalritro.android.fleet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.util.DeviceIdProvider;

import java.text.DateFormat;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

/**
 * Shows either the config-code screen (no host saved) or the tracking screen, and mirrors power,
 * location and GPS state onto it.
 */
public class ZalritroFleetActivity extends Activity implements PowerManager.PowerListener, FleetTracker.LocationCallback, Observer {
	
	private final class HostConfig {
		public int hostIp;
		public int port;
	}
	
	/**
	 * Power updates can arrive off the UI thread, so this sets the label on the UI thread; a null
	 * label means the view was already torn down.
	 */
	private final class ResourceTextUpdater implements Runnable {
		private int resId;
		
		public ResourceTextUpdater(int _resId){
			resId = _resId;
		}

		@Override
		public final void run() {
			TextView l = powerLabel;
			if (l != null)
				l.setText(getString(resId));			
		}
	}

	// instance currently created, cleared in onDestroy
	public static ZalritroFleetActivity instance;
	
	TextView locationLabel;
	
	TextView powerLabel;
	
	/**
	 * Positive clears every "zalritro_fleet" preference, host included, so tracking stops and the
	 * config screen shows again.
	 */
	DialogInterface.OnClickListener resetConfirmListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				SharedPreferences p = getSharedPreferences("zalritro_fleet", MODE_PRIVATE);
				SharedPreferences.Editor editor = p.edit();
				editor.clear();
				editor.commit();
				TrackingService.stopTracking(ZalritroFleetActivity.this);
				recreate();
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				break;
			}
		}
	};
	
	private void initView(){		
		SharedPreferences p = getSharedPreferences("zalritro_fleet", MODE_PRIVATE);

		int hostIp = p.getInt("host", 0);
		// Host 0 means no config saved yet, so the code entry screen is shown.
		if (hostIp == 0){
			setContentView(R.layout.config);
			
			Button saveConfigButton = (Button) findViewById(R.id.button_save_config);

			OnClickListener l = new OnClickListener(){
				@Override
				public void onClick(View arg0) {
					HostConfig info = decodeConfig (((EditText)findViewById(R.id.editTextCode)).getText().toString());
					
					if (info != null){
						SharedPreferences.Editor editor = getSharedPreferences("zalritro_fleet", MODE_PRIVATE).edit();
						editor.putInt("host", info.hostIp);
						editor.putInt("port", info.port);
						editor.commit();
						recreate();
					}
					else {
						TextView lblCodeNotValid = (TextView) findViewById(R.id.lblCodeNotValid);
						lblCodeNotValid.setText(R.string.code_not_valid);
					}
				}
			};

			saveConfigButton.setOnClickListener(l);
				
			showImei();
		}
		else {
			setContentView(R.layout.main);

			updateButtons();
			
			powerLabel = (TextView) findViewById(R.id.textViewPower);
			locationLabel = (TextView) findViewById(R.id.textViewLastLoc);
			
			Button closeButton = (Button) findViewById(R.id.btn_exit);

			OnClickListener l = new OnClickListener(){
				@Override
				public void onClick(View arg0) {
					ZalritroFleetActivity.this.onPauseButtonClicked(arg0);
				}
			};

			closeButton.setOnClickListener(l);

			// Every listener added here must be removed in unregisterListeners, or recreate will
			// register it twice.
			FleetTracker.getInstance(this).init(this);
			FleetTracker.getInstance(this).addListener(this);
			
			PowerManager.instance.addListener(this);
			PowerManager.instance.updatePowerState(this, null);

			TrackingService.startTracking(this);

			showLastLocation();
			
			Button resetButton = (Button) findViewById(R.id.buttonReset);
			resetButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
	                AlertDialog.Builder builder = new AlertDialog.Builder(ZalritroFleetActivity.this);
	                builder.setMessage(R.string.are_you_sure)
	                       .setPositiveButton(R.string.yes, resetConfirmListener)
	                       .setNegativeButton(R.string.no, resetConfirmListener)
	                       .show();					
				}
			});
			
			CheckBox useWifi = (CheckBox) findViewById(R.id.checkBoxUseWifi);
			useWifi.setChecked(p.getBoolean("use_wifi_autopause", false));
			useWifi.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public final void onCheckedChanged(CompoundButton button, boolean value) {
					SharedPreferences.Editor e = getSharedPreferences("zalritro_fleet", MODE_PRIVATE).edit();
					SyncBarrier.await();
					e.putBoolean("use_wifi_autopause", value);
					e.commit();
				}});
			
			TrackingService.getStateObservable().addObserver(this);
			
			updateGpsWarning();
		}
	}
	
	/**
	 * Clearing the labels makes late callbacks from other threads skip their UI updates.
	 */
	private void unregisterListeners(){
	    TrackingService.getStateObservable().deleteObserver(this);
		PowerManager.instance.removeListener(this);
		FleetTracker.getInstance(this).removeListener(this);
		powerLabel = null;
		locationLabel = null;
	}
	
	private void showImei(){
		TextView imeiLabel = (TextView) findViewById(R.id.textViewImei);
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);		
		String deviceId = DeviceIdProvider.getDeviceId(this);
		imeiLabel.setText("IMEI: " + deviceId);
	}
	
	private void updateGpsWarning(){
		if (!TrackingService.isGpsEnabled())
		{
			TextView imeiLabel = (TextView) findViewById(R.id.textViewImei);
			imeiLabel.setText(R.string.gps_off_warning);
		}
		else
			showImei();
	}
	
	private void showLastLocation(){
		Location l = FleetTracker.getInstance(this).getLastLocation();
		if (locationLabel != null && l != null)
		{
			String time = DateFormat.getTimeInstance().format(new Date(l.getTime()));

			String format = getString(R.string.last_location_format);
			
			locationLabel.setText(String.format(format, 
					l.getLongitude(),
					l.getLatitude(),
					time));
		}
	}
	
	public final void updateButtons(){
		Button button = (Button) findViewById(R.id.btn_exit);
		TextView lbl = (TextView) findViewById(R.id.lbl_app);
		if (TrackingService.isPaused())
		{
			button.setText(R.string.btn_resume);
			lbl.setText(R.string.app_paused);
		}
		else
		{
			button.setText(R.string.btn_pause);
			lbl.setText(R.string.app_resumed);
		}
	}
	
	private void onPauseButtonClicked(android.view.View view) {
		if (TrackingService.isPaused()){
			SyncBarrier.await();
			TrackingService.resumeTracking(this);
		}
		else {
			SyncBarrier.await();
			TrackingService.pauseTracking(this);
		}
		
		updateButtons();
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		instance = this;
		initView();
	}
		
	@Override
	public void onDestroy() {
		super.onDestroy();
		SyncBarrier.await();

		unregisterListeners();
		instance = null;
	}
	
	@Override
	public void recreate() {
		unregisterListeners();
		initView();
	}
		
	// The code holds host and port XOR-ed with a value derived from the device id, plus a byte checksum
	private HostConfig decodeConfig(String code){
		HostConfig info = null;
		try {
			// Non-hex text or more than 16 hex digits throws and yields null.
			long hash = Long.parseLong(code, 16);
			// The top byte must be zero, so a valid code has at most 14 hex digits (56 bits).
			if ((hash >>> 56) == 0) {
				TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String deviceId = DeviceIdProvider.getDeviceId(this);
				long mir = deviceId.hashCode();
				// Masking first stops a negative hashCode from sign-extending into the upper half;
				// 0x12345678 becomes 0x1234567812345678.
				mir &= 0xffffffffL;
				mir |= (mir << 32);

				long key = mir ^ hash;

				int checksum = 0;
				// XOR of the seven low bytes of key must be 0, e.g. bytes 01, 02, 03 with the rest
				// 0 pass.
				for (int i = 0; i < 56; i += 8) {
					checksum ^= (key >> i) & 0xff;
				}

				if (checksum == 0) {
					info = new HostConfig();

					// Low 32 bits are the host, bits 32-47 the port; bits 48-55 only feed the
					// checksum.
					info.hostIp = (int) (key & 0xffffffffL);
					info.port = (int) ((key >>> 32) & 0xffff);

					Log.e("ZalritroFleetActivity", "info.hostIp= " + info.hostIp + " info.port= " + info.port);

				}
			}
		} catch (NumberFormatException e){
			// not a valid code
		}

		return info;
	}

	// PowerListener
	@Override
	public void onPowerStateChanged(int resid) {
		runOnUiThread(new ResourceTextUpdater(resid));
	}

	@Override
	public void locationChanged() {
		// Location callbacks may come from another thread, so the label is updated on the UI
		// thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				showLastLocation();
			}
		});
		
	}

	@Override
	public void update(Observable observable, Object data) {
		updateGpsWarning();
	}	
}
