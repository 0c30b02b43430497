package cip.mmgr.audiosettings;

import cip.mmgr.MediaTermination;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Single shared notifier that fans native audio events out to registered listeners.
 */
public final class AudioNotifier {

	private final static Logger log = Logger.getLogger(AudioNotifier.class);

	/**
	 * Static, so every caller sees the same set. A listener added twice is kept once, and the
	 * order of notification is not defined.
	 */
	private final static Set<AudioListener> _listeners = new HashSet<AudioListener>();

	private static AudioNotifier _instance = null;
	
	//hidden constructor
	private AudioNotifier(){ 
		log.debug("AudioNotifier");
	}

	/**
	 * Returns null until the first call made with a non-null mt. After that, the same instance is
	 * returned whatever mt is.
	 */
	public static AudioNotifier getInstance(MediaTermination mt)
	{
		if( null != mt && null == _instance )
		{
			_instance = new AudioNotifier();
		}
		return _instance;
	}

	/**
	 * Synchronized on the listener set, as the native callbacks are.
	 */
	public void addListener(AudioListener listener) {
		synchronized( _listeners)
		{
			_listeners.add(listener);
		}
	}

	/**
	 * Removing a listener that was never added leaves the set unchanged.
	 */
	public void removeListener(AudioListener listener) {
		synchronized( _listeners)
		{
			_listeners.remove(listener);
		}
	}

	/**
	 * Called from the native layer when the audio connection of a call comes up or goes down;
	 * notifies all registered listeners.
	 *
	 * @param callId the id of the affected call
	 * @param isConnected whether the call's audio is now connected
	 */
	private static void onAudioConnectionStatus(int callId, boolean isConnected) {
		log.debug("onAudioConnectionStatus called from native layer - callId = "
				+ callId + ", isConnected = " + isConnected);
		synchronized( _listeners)
		{
			for( AudioListener listener : _listeners )
			{
				listener.mtOnAudioConnectionStatus(callId, isConnected);
			}
		}
	}

	/**
	 * Called from the native layer when the audio connection of a call is dead;
	 * notifies all registered listeners.
	 *
	 * @param callId the id of the affected call
	 */
	private static void onAudioDeadConnection(int callId) {
		log.debug("onAudioDeadConnection called from native layer - callId = "
				+ callId);
		log.debug("onAudioDeadConnection notifying " + _listeners.size() + " listeners");
		// Listener callbacks run inside this lock, one listener after another.
		synchronized( _listeners)
		{
			for( AudioListener listener : _listeners )
			{
				log.debug("notifying listener of dead connection");
				listener.mtOnAudioDeadConnection(callId);
			}
		}
	}

}
