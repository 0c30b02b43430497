package cip.mmgr;

/**
 * Mirrors the native ringer number definitions.
 */
public final class NativeRingerNumber
{
    /**
     * Unlike ring mode and ring type, these start at 0.
     */
    public static final int LOCAL_RING1 = 0;

    public static final int LOCAL_RING2 = 1;

    public static final int CUSTOM_RING = 2;

    /**
     * Private.
     */
    private NativeRingerNumber()
    {
    }
}
