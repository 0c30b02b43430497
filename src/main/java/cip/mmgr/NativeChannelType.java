package cip.mmgr;

/**
 * Mirrors the native ChannelType definitions.
 */
public final class NativeChannelType
{
    /**
     * When audio data is the only media type for the channel.
     */
    public static final int AUDIO = 0x00000001;

    /**
     * When video data is the only media type for the channel.
     */
    public static final int VIDEO = 0x00000002;

    /**
     * Camera channel.
     */
    public static final int CAMERA = 0x00000003;

    /**
     * Number of channel types.
     */
    public static final int DIM = 0x00000004;

    /**
     * Private.
     */
    private NativeChannelType()
    {
    }
}
