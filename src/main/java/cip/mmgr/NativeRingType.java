package cip.mmgr;

/**
 * Mirrors the native ring type definitions.
 */
public final class NativeRingType
{
    /**
     * Starts at 1, as in the native definition.
     */
    public static final int RING_CONTINUOUS = 1;

    public static final int RING_ONCE = 2;

    /**
     * Private.
     */
    private NativeRingType()
    {
    }
}
