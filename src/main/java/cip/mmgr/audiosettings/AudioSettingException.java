/*
 * Checked exception for audio setting failures; the three native metric getters in AudioSettings
 * declare it.
 */
package cip.mmgr.audiosettings;

public class AudioSettingException extends Exception
{

    public AudioSettingException(Throwable cause)
    {
        super(cause);
    }

    public AudioSettingException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public AudioSettingException(String message)
    {
        super(message);
    }

    /**
     * The no-argument constructor is private, so callers elsewhere must supply a message, a cause
     * or both.
     */
    @SuppressWarnings("unused")
    private AudioSettingException()
    {
        super();
    }
}
