package com.cisco.audio;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Instances of this class are used to play back an audio file.
 */
public class AudioFilePlayback implements ChannelObject {
	
	private static final Logger logger = Logger.getLogger(AudioFilePlayback.class);

	/** The channel to play the file back on. */
	private VoiceChannel _channel;
	
	/** The file to play back. */
	private String _playbackFile;
	
	/** The format of the file to play back. */
	private AudioFileFormat _format = AudioFileFormat.WAV;
	
	/** The scaling factor of the file to play back. */
	private float _scaling = 1.0f;
	
	/**
	 * Constructor.
	 * By default, the file is assumed to be a WAV file.
	 * @param channel The channel to play the file on.
	 * @param filename The name of the file to play.
	 * @throws NullPointerException Thrown if channel or filename is null.
	 * @throws IOException Thrown if the filename specified can't be found, or
	 *   can't be opened for reading.
	 */
	public AudioFilePlayback(VoiceChannel channel, String filename) 
		throws NullPointerException, IOException
	{
		// WAV is the default format.
		this(channel, filename, AudioFileFormat.WAV);
	}

	/**
	 * Constructor.
	 * @param channel The channel to play the file on.
	 * @param filename The name of the file to play.
	 * @param format The format of the file.
	 * @throws NullPointerException Thrown if channel or filename is null.
	 * @throws IOException Thrown if the filename specified can't be found, or
	 *   can't be opened for reading.
	 */
	public AudioFilePlayback(VoiceChannel channel, String filename, AudioFileFormat format) 
		throws NullPointerException, IOException
	{
		// These checks run only at construction. The file can still disappear or lose permissions
		// before play is called.
		if (null == channel)
		{
			throw new NullPointerException("channel parameter is null.");
		}
		
		if (null == filename)
		{
			throw new NullPointerException("filename parameter is null.");
		}
		
		File f = new File(filename);
		if (!f.exists())
		{
			throw new IOException("File " + filename + " does not exist.");
		}
		
		if (!f.canRead())
		{
			throw new IOException("Cannot open " + filename + " for reading.  Insufficient permissions.");
		}
		
		_channel = channel;
		_playbackFile = filename;
		// The format is not checked for null. A null format makes play and getDuration throw
		// NullPointerException at ordinal().
		_format = format;
		_channel.addObject(this);
	}
	
	/**
	 * Called by the channel when it is destroyed. It only stops playback.
	 */
	public void destroy()
	{
		stop();
	}
	
	/**
	 * Start playback of an audio file on this channel.
	 * @throws IOException Thrown if an I/O error occurs starting playback.
	 */
	public void play() throws IOException
	{
		// The format crosses to native code as its ordinal, so the order of AudioFileFormat must
		// match the native side. Any scaling set earlier applies from the start.
		playFileLocally(_channel.getId(), _playbackFile, _format.ordinal(), _scaling, 0);
	}
	
	/**
	 * Play a file starting at a particular position.
	 * @param position The position in milliseconds to begin playback at.
	 * @throws IllegalArgumentException Thrown if position is invalid.
	 * @throws IOException Thrown if an I/O error occurs starting playback.
	 */
	public void playFromPosition(int position) throws IllegalArgumentException, IOException
	{
		// No position check is made here; range checking is left to native code.
		playFileLocally(_channel.getId(), _playbackFile, _format.ordinal(), _scaling, position);
	}
	
	private native void playFileLocally(int channelId, String fileName, int format, float scaling, int position) throws IOException;

	/**
	 * Stop playing a file on this channel.
	 */
	public void stop()
	{
		stop(_channel.getId());
	}
	
	private native void stop(int channelId);
	
	/**
	 * Determine if this channel is currently playing an audio file.
	 * @return true if a file is currently being played on this channel.
	 */
	public boolean isPlaying()
	{
		return isPlaying(_channel.getId());
	}
	
	private native boolean isPlaying(int channelId);
	
	/**
	 * Get the duration of the file to be played back on this channel.
	 * Returned in milliseconds.
	 * @return The length of the file to be played back on this channel, in ms.
	 * @throws IOException Thrown if an I/O error occurs obtaining the duration.
	 */
	public int getDuration() throws IOException
	{
		// Duration depends only on the file and format, not on the channel.
		return getDuration(_playbackFile, _format.ordinal());
	}

	private native int getDuration(String fileName, int format) throws IOException;
	
	/**
	 * Get the current playback position in the file.
	 * The position is returned in ms.
	 * @return The current playback position in ms.
	 */
	public int getPlaybackPosition()
	{
		return getPlaybackPosition(_channel.getId());
	}
	
	private native int getPlaybackPosition(int channelId);

	/**
	 * Changes the volume scaling factor of the file being played back by
	 * this channel.
	 * It is set to 1.0 by default.
	 * @param scaling The scaling factor to use.  The range is [0.0, 1.0].
	 * @throws IllegalArgumentException Thrown if scaling < 0.0 or scaling > 1.0
	 */
	public void setVolumeScaling(float scaling) throws IllegalArgumentException
	{
		// Both bounds are inclusive, so 0.0 and 1.0 are accepted.
		if ((scaling < 0.0) || (scaling > 1.0))
		{
			throw new IllegalArgumentException("Scaling factor of " + scaling + " is not in the acceptable range (0.0-1.0).");
		}
		
		logger.info("Changing volume scaling factor on playback file " + _playbackFile + " to " + scaling);
		
		_scaling = scaling;
		
		// When nothing is playing, the value is only stored and takes effect on the next play or
		// playFromPosition call.
		if (isPlaying())
		{
			// Scale live playback.
			scaleLocalFilePlayout(_channel.getId(), _scaling);
		}
		
	}
	private native void scaleLocalFilePlayout(int channelId, float scaling); 
	
}
