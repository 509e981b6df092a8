package zalritro.android.fleet;

/**
 * Power source as set by PowerManager; it decides how often stored fixes are sent and persisted.
 */
public enum PowerState {
    AC(10_000L, 60_000L),
    USB(15_000L, 60_000L),
    BATTERY_NORMAL(30_000L, 120_000L),
    BATTERY_LOW(120_000L, 600_000L);

    /**
     * Read by the data-sync thread before any battery broadcast arrives, so it starts non-null.
     */
    public static volatile PowerState current = BATTERY_NORMAL;

    public final long sendIntervalMs;
    public final long persistIntervalMs;

    PowerState(long sendIntervalMs, long persistIntervalMs) {
        this.sendIntervalMs = sendIntervalMs;
        this.persistIntervalMs = persistIntervalMs;
    }
}
