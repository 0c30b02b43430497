package cip.mmgr;

/**
 * Listeners should implement this interface to monitor 
 * for events related to audio devices.
 */
public interface USBAudioListener
{
	/** Called when an audio device is removed from the system.
	 * 
	 * @param deviceName The name of the audio device that was unplugged.
	 */
	public void onDeviceUnplugged(String deviceName);
	
	/** Called when an audio device is added to the system
	 * 
	 * @param deviceName The name of the audio device that was added to the system.
	 */
	public void onDevicePlugged(String deviceName);
}
