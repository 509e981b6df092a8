package zalritro.android.fleet;

/**
 * ZalritroFleetActivity.instance must be set before this runs.
 */
final class ActivityRefreshTask implements Runnable
{
    @Override
    public final void run()
    {
        ZalritroFleetActivity.instance.updateButtons();
    }
}
