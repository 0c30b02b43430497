package com.cisco.audio;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * This is the core class used to interface with the audio library.
 * 
 * It is used to create objects in the audio library, such
 * as VoiceChannels.
 */
public class VoiceEngine 
{
	private static final Logger logger = Logger.getLogger(VoiceEngine.class);
	
	/**
	 * A load failure is only logged. The class still initializes, and later native calls throw
	 * UnsatisfiedLinkError.
	 */
	static
	{
		try
		{
			System.loadLibrary("libmedia-termination-win32");
		}
		catch (Throwable e)
		{
			logger.error("Could not load MediaTermination DLL", e);
		}
	}
	
	private VolumeControl _volumeControl;
	private AudioDeviceControl _audioDeviceControl;
	
	/**
	 * Constructor.
	 * Private so that no one can construct their own VoiceEngine.
	 * getVoiceEngine should be used to get an instance of the
	 * VoiceEngine class.
	 */
	private VoiceEngine() 
	{
		// Intentionally left blank.
	}
	
	/**
	 * This method retrieves the default instance of the VoiceEngine.
	 * @return The default instance of the voice engine.
	 * @throws AudioLibException - thrown if the voice engine cannot be obtained.
	 */
	public native static VoiceEngine getVoiceEngine() throws AudioLibException;
	
	/**
	 * Destroys the voice engine instance.
	 * @throws IllegalStateException - thrown if VoiceEngine has not been acquired.
	 */
	private native void destroy() throws IllegalStateException;

	/**
	 * Set the file name to use for voice engine tracing.
	 * @param fileName The name of the file to write traces to.
	 * @throws IOException Thrown if file cannot be opened for writing.
	 */
	public native void setTraceFilename(String fileName) throws IOException;
	
	/**
	 * Return the maximum number of channels supported by the VoiceEngine.
	 * @return The maximum number of supported channels.
	 */
	public native int getMaxChannels();
	
	/**
	 * Create a new instance of a voice channel.
	 * 
	 * @return The new VoiceChannel instance.
	 */
	public native VoiceChannel createChannel();
	
	/**
	 * Created on first use and then reused; synchronized so that concurrent callers get the same
	 * instance.
	 */
	public synchronized VolumeControl getVolumeControl()
	{
		if (null == _volumeControl)
		{
			_volumeControl = new VolumeControl();
		}
		
		return	_volumeControl;
	}
	
    /**
     * Created on first use and then reused; synchronized so that concurrent callers get the same
     * instance.
     */
    public synchronized AudioDeviceControl getAudioDeviceControl()
    {   
        if (null == _audioDeviceControl)
        {
        	_audioDeviceControl = new AudioDeviceControl();
        }
        return  _audioDeviceControl;
    }
}
