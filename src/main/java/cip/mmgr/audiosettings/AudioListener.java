/*
 * Callback interface told when a call's audio connection comes up, goes down, or is dead.
 */
package cip.mmgr.audiosettings;

public interface AudioListener {

	void mtOnAudioConnectionStatus(int callId, boolean isConnected);

	void mtOnAudioDeadConnection(int callId);
	
}
