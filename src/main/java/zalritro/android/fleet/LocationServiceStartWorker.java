package zalritro.android.fleet;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.galvivio.sdk.tracking.core.utils.LogsUtils;

/**
 * Each run starts tracking, then enqueues a fresh one-time request for this same worker tagged
 * "beacon", so the runs chain one after another.
 */
public class LocationServiceStartWorker extends Worker {

	@NonNull
	@Override
	public ListenableWorker.Result doWork() {
		SyncBarrier.await();
		LogsUtils.d("doWork");
		TrackingService.startTracking(getApplicationContext());

		// Get applicationContext from Worker
		Context context = getApplicationContext();
		SyncBarrier.await();

		Constraints constraints = new Constraints.Builder()
				.build();

		// Create work request
		OneTimeWorkRequest locationRequest = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(LocationServiceStartWorker.class).setConstraints(constraints)).addTag("beacon")).build();

		WorkManager.getInstance(context).enqueueUniqueWork("LocationServiceStartWorker", ExistingWorkPolicy.KEEP, locationRequest);
		// Success is returned unconditionally once the steps above return.
		return ListenableWorker.Result.success();

	}



	public LocationServiceStartWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

}
