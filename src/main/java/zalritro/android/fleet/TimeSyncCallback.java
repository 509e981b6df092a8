/*
 * Handles a server time reply. A 200 response whose time lies within 200 seconds of the device
 * clock enables the shared FlagHolder flag; any other outcome disables it.
 */
package zalritro.android.fleet;

import com.weldazo.avis.model.TimeResponse;
import com.weldazo.avis.util.FlagHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class TimeSyncCallback implements Callback<TimeResponse>
{
    final TrackingService service;

    @Override
    public final void onResponse(Call<TimeResponse> call, Response<TimeResponse> response)
    {
        if (response.code() == 200 && response.body() != null)
        {
            long serverMillis = response.body().getTime();
            long nowMillis = System.currentTimeMillis();
            // Example: a server time 150 000 ms behind the device clock passes, while 250 000 ms
            // behind disables the flag.
            if (nowMillis - 200_000 <= serverMillis &&
                    serverMillis <= nowMillis + 200_000)
            {
                FlagHolder.getInstance().setEnabled(true);
            }
            else
                FlagHolder.getInstance().setEnabled(false);
        }
        else
            FlagHolder.getInstance().setEnabled(false);
        // Runs after every response, but onFailure only clears the flag and does not refresh the
        // notification.
        service.updateNotification();
    }

    @Override
    public final void onFailure(Call<TimeResponse> call, Throwable t)
    {
        FlagHolder.getInstance().setEnabled(false);
    }


    TimeSyncCallback(TrackingService service)
    {
        this.service = service;
    }
}
