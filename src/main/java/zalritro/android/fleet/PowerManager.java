package zalritro.android.fleet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.weldazo.avis.driver.R;

import java.util.ArrayList;

/**
 * Single shared instance; onReceive forwards to it, so state stays there even when the system
 * creates this receiver separately.
 */
public class PowerManager extends BroadcastReceiver {
	public static final PowerManager instance = new PowerManager();

	boolean isPlugged = false, isLowBattery = false, isCharging = false;
    
    public interface PowerListener{
		void onPowerStateChanged(int label);
	}
    
	private ArrayList listeners;
	
	public PowerManager(){
		listeners = new ArrayList();
	}
	
	public final void addListener(PowerListener l){
		synchronized (listeners) {
			listeners.add(l);			
		}		
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		PowerManager.instance.updatePowerState(context, intent);		
	}

	public final void removeListener(PowerListener l){
		synchronized (listeners) {
			listeners.remove(l);			
		}		
	}

	public final void updatePowerState(Context context, Intent intent){
		if (intent != null)
		{
	   		// An intent passed here must carry a non-null action.
	   		if (intent.getAction().equals(Intent.ACTION_BATTERY_LOW))
	   			isLowBattery = true;
	   		else if (intent.getAction().equals(Intent.ACTION_BATTERY_OKAY))
	   			isLowBattery = false;
		}
		
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) // Build.VERSION_CODES.TIRAMISU = 33
		{
			// Registering with a null receiver only reads the sticky battery broadcast; nothing
			// stays registered.
			batteryStatus = context.getApplicationContext().registerReceiver(null, ifilter, Context.RECEIVER_NOT_EXPORTED);
		}
		else
			batteryStatus = context.getApplicationContext().registerReceiver(null, ifilter);
		
	   	int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
       	// Low means a quarter of the scale or less, e.g. scale 100 gives 25; this overrides the
       	// flag set from the intent above.
       	int bm_low = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) >> 2;  
       	isLowBattery = (level <= bm_low);

       	// An unknown or missing status leaves isPlugged and isCharging as they were.
       	final int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		
		switch (status){
		case BatteryManager.BATTERY_STATUS_DISCHARGING:
		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			isPlugged = false;
			isCharging = false;
			break;
			
		case BatteryManager.BATTERY_STATUS_CHARGING:
		case BatteryManager.BATTERY_STATUS_FULL:
			isPlugged = true;		
			// Only AC counts as charging; any other plug type is reported as USB.
			isCharging = (batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_AC);
			break;
		}
		
		if (isPlugged) {
			notifyPowerState(isCharging ? PowerState.AC : PowerState.USB);
		} else {
			notifyPowerState(isLowBattery ? PowerState.BATTERY_LOW : PowerState.BATTERY_NORMAL);
		}
	}
	
	private void notifyPowerState(PowerState powerState) {
		int label;

		PowerState.current = powerState;

		synchronized (listeners) {
			int size = listeners.size();

			if (size > 0) {
				if (powerState == PowerState.AC) { 
						label = R.string.power_AC;
				} else if (powerState == PowerState.USB) {
					label = R.string.power_USB;
				} else if (powerState == PowerState.BATTERY_NORMAL) {
					label = R.string.power_battery_normal;
				} else if (powerState == PowerState.BATTERY_LOW) {
					label = R.string.power_battery_low;
				} else {
						label = R.string.power_unknown;
					}

				for (int i = 0; i < size; i++) {
					((PowerListener) listeners.get(i)).onPowerStateChanged(label);
					}
				}
			}
		}
}
