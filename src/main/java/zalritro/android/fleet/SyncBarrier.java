/*
 * Enters and leaves one static monitor, blocking only while another thread holds it.
 */
package zalritro.android.fleet;

public final class SyncBarrier
{
    private static final Object lock = new Object();

    public static void await()
    {
        synchronized (lock)
        {
        }
    }
}
