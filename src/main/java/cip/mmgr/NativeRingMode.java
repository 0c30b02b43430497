/*
 * Defines ring mode codes as int constants numbered 1 to 11 without gaps, matching the native
 * definitions; the private constructor keeps the class from being instantiated.
 */
package cip.mmgr;

/**
 *
 * Mirrors the native ring mode definitions.
 */
public final class NativeRingMode
{
    public static final int STATION_RING_OFF = 1;

    public static final int STATION_INSIDE_RING = 2;

    public static final int STATION_OUTSIDE_RING = 3;

    public static final int STATION_FEATURE_RING = 4;

    public static final int FLASH_ONLY = 5;

    public static final int PRECEDENCE_RING = 6;

    /**
     * The five Bellcore patterns take the consecutive codes 7 through 11.
     */
    public static final int BELLCORE_RING_PATTERN_1 = 7;

    public static final int BELLCORE_RING_PATTERN_2 = 8;

    public static final int BELLCORE_RING_PATTERN_3 = 9;

    public static final int BELLCORE_RING_PATTERN_4 = 10;

    public static final int BELLCORE_RING_PATTERN_5 = 11;

    /**
     * Private.
     */
    private NativeRingMode()
    {
    }
}
