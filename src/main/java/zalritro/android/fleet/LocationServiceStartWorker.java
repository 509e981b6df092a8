package zalritro.android.fleet;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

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
		OneTimeWorkRequest locationRequest = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(LocationServiceStartWorker.class).g()).addTag("beacon")).build();

		WorkManagerImpl.getInstance(context).b("LocationServiceStartWorker",locationRequest);
		// Success is returned unconditionally once the steps above return.
		return new ListenableWorker.Result.Success();

	}



	public LocationServiceStartWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

}
