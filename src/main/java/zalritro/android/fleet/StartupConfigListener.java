/*
 * Writes "Successful" or "Failure" under the "config" log tag, depending on task.p(), for the
 * listener that TrackingService.onCreate attaches to remoteConfig.b().
 */
package zalritro.android.fleet;

import com.google.android.gms.tasks.i;

final class StartupConfigListener implements com.google.android.gms.tasks.d<Boolean>{

    @Override
    public void b(i<Boolean> task) {
        if (task.p()) {
            timber.log.Timber.tag("config").d("Successful");
        } else {
            timber.log.Timber.tag("config").d("Failure");
        }
    }
}
