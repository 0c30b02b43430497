package cip.mmgr;

import org.apache.log4j.Logger;

/**
 * Provides a Java based interface to the native Audio Device Manager.
 */
public final class NativeAudioDeviceManager
{
	/**
	 * One logger shared by all instances; each setter checks isDebugEnabled first so the message
	 * string is only built when debug output is on.
	 */
	private static final Logger log = Logger.getLogger(NativeAudioDeviceManager.class);
    /**
     * Constructor is protected.
     */
    protected NativeAudioDeviceManager()
    {
    }

    /**
     * Gets the audio input devices that are currently connected to the system.
     * @return the names of all connected audio input devices.
     */
    public native String[] getAudioInputDevices(); 

    /**
     * Gets the audio output devices that are currently connected to the system.
     * @return the names of all connected output audio devices.
     */
    public native String[] getAudioOutputDevices();
    
    /**
     * Gets the default audio input device that is currently connected to the system.
     * @return the name of the connected audio input device.
     */
    public native String getDefaultAudioInputDevice();

    /**
     * Gets the default audio output device that is currently connected to the system.
     * @return the name of the connected audio output device.
     */
    public native String getDefaultAudioOutputDevice();

    /**
     * Passes the input device to the native layer.
     * @param device the name of the input device.
     * @throws MediaTerminationException if the native call fails.
     */
    public void setAudioInputDevice(String device) throws MediaTerminationException
    {
    	// The device name is logged as passed, so a null name prints as "null" before reaching the
    	// native call.
    	if (log.isDebugEnabled())
    	{
    		log.debug ("Passing " + device + " as the input device.");
    	}
    	
        // Any MediaTerminationException from the native layer reaches the caller unchanged, after
        // the log line.
        nativeSetAudioInputDevice(device);
    }
        
    /**
     * JNI binds this by name and signature, so renaming it or changing its parameters breaks the
     * native binding.
     */
    private native void nativeSetAudioInputDevice(String device) throws MediaTerminationException;

    /**
     * Passes the output device to the native layer.
     * @param device the name of the output device.
     * @throws MediaTerminationException if the native call fails.
     */
    public void setAudioOutputDevice(String device) throws MediaTerminationException
    {
    	if (log.isDebugEnabled())
    	{
    		log.debug ("Passing " + device + " as the output device.");
    	}
        // Same order as the input setter: log first, then the native call, whose exception
        // propagates.
        nativeSetAudioOutputDevice(device);
    }
        
    private native void nativeSetAudioOutputDevice(String device) throws MediaTerminationException;

    /**
     * Passes the ringer device to the native layer.
     * @param device the name of the ringer device.
     * @throws MediaTerminationException if the native call fails.
     */
    public void setRingerDevice(String device) throws MediaTerminationException
    {
    	if (log.isDebugEnabled())
    	{
    		log.debug ("Passing " + device + " as the ringer device.");
    	}
        nativeSetRingerDevice(device);
    }
        
    private native void nativeSetRingerDevice(String device) throws MediaTerminationException;
}
