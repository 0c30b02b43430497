package com.cisco.audio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class represents a voice channel.
 * 
 * Instances are created using VoiceEngine.createChannel().
 * 
 * @see VoiceEngine
 */
public class VoiceChannel 
{
    private Logger logger = Logger.getLogger(VoiceChannel.class);
    
	/** The channel's ID. */
	private int _id;
	
	/**
	 * The list of objects attached to this channel.
	 * These will be notified when the channel is destroyed.
	 */
	private List<ChannelObject> _objects = Collections.synchronizedList(new ArrayList<ChannelObject>());
	
	public int getId()
	{
		return _id;
	}
	
	/**
	 * Attached objects are destroyed first, because their own destroy calls still use this
	 * channel's id in native code.
	 */
	public void destroy()
	{
		for (ChannelObject object : _objects)
		{
			object.destroy();
		}
		
		nativeDestroy();
	}
	private native void nativeDestroy();
	
	/**
	 * Attaches an object to be destroyed with this channel.
	 */
	void addObject(ChannelObject object)
	{
		_objects.add(object);
	}
	
	/**
	 * Start playout on this channel.
	 */
	public void startPlayout() throws IOException
	{
		startPlayout(_id);
	}
	
	private native void startPlayout(int channelId) throws IOException;
	
	/**
	 * Stop playout on this channel.
	 */
	public void stopPlayout() throws IOException
	{
		stopPlayout(_id);
	}
	
	private native void stopPlayout(int channelId) throws IOException;
	
	/**
	 * Constructor.
	 * Private so that no one can construct their own.
	 */
	private VoiceChannel() 
	{
		// Intentionally left blank.
	}

}
