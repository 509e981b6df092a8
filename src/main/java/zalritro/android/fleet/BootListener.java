package zalritro.android.fleet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.weldazo.avis.module.EraNotificationScheduler;
import com.weldazo.avis.util.AlarmHelper;

public class BootListener extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Only boot completion is handled; any other broadcast delivered here does nothing.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
			try{
				SharedPreferences p = context.getSharedPreferences("zalritro_fleet", Context.MODE_PRIVATE);
				// A stored host of 0 means unconfigured, so tracking stays off.
				int hostIp = p.getInt("host", 0);
				if (hostIp != 0)
					TrackingService.startTracking(context);
			}
			catch (Exception ex){
				ex.printStackTrace();
			}

			// Separate try, so a tracking failure does not stop the alarms from being scheduled.
			try {
				EraNotificationScheduler scheduler = new EraNotificationScheduler();
				scheduler.scheduleEraNotifications(context.getApplicationContext());

				AlarmHelper.scheduleNotificationAlarm(context);

				AlarmHelper.scheduleTrackingAlarm(context);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
