package com.cisco.audio;

/**
 * An interface used to indicate objects that can be attached to a VoiceChannel.
 * When a channel is destroyed, it will call the destroy routine on each object
 * in its _objects list.
 * 
 * See VoiceChannel, AudioFilePlayback
 */
public interface ChannelObject {
	/**
	 * The routine called when a channel is destroyed.
	 */
	void destroy();
}
