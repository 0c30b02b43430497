package cip.mmgr;

import cip.trace.JavaTracer;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 
 * A Java based interface to the native Audio Device Manager. This class is
 * responsible for receiving notifications from the operating system of
 * changes in the audio devices that are connected to the system. 
 *
 */
public final class USBAudioNotifier
{
	private static final Logger log = Logger.getLogger(USBAudioNotifier.class);
	private static final JavaTracer logger;
	/**
	 * Static, so every caller shares one listener set. It is a HashSet, so registering the same
	 * listener twice still gives one callback per event.
	 */
	private final static Set<USBAudioListener> _listeners = new HashSet<USBAudioListener>();
	/**
	 * Created on the first getInstance call; the native initialize runs only when a new instance
	 * is built.
	 */
	private static USBAudioNotifier _instance = null;
	
	static
	{
		logger = new JavaTracer();
		try
		{
			// A load failure is caught and logged so the class still loads; the later native
			// initialize call then throws UnsatisfiedLinkError from the constructor.
			System.loadLibrary("libhwdtct-win32");
		}
		catch (Throwable e)
		{
			logger.error("Could not load Hardware Detection DLL", e);
		}
	}
    
	private USBAudioNotifier()
    {
    	log.info("Initializing the USBAudioNotifier.");
    	initialize();
    	log.info("USBAudioNotifier initialized.");
    }
    
    /**
     * Provides a single instance of the USB Notifier. 
     * @return The instance of the object
     */
    public static synchronized USBAudioNotifier getInstance()
    {
    	if (null == _instance)
    	{
    		_instance = new USBAudioNotifier();
    	}
    	return _instance;
    }
    
    /** Adds a listener for audio device events.
     * 
     * @param listener The listener to add to the system
     */
    public void addListener(USBAudioListener listener)
    {
    	synchronized(_listeners)
    	{
    		_listeners.add(listener);
    	}
    }
    
    /** Removes a listener for audio device events.
     * 
     * @param listener The listener to remove from the system.
     */
    public void removeListener(USBAudioListener listener)
    {
    	synchronized(_listeners)
    	{
    		_listeners.remove(listener);
    	}
    }
    
    private native void initialize();
    
    // Called from native code.
    private static void onUsbDeviceUnplugged(String devicename)
    {
    	// JNI finds this callback by name and signature, so it must stay static with a single
    	// String parameter.
    	log.info("onUsbDeviceUnplugged called with device " + devicename);
    	// The lock on _listeners is held while every listener runs, so a listener that blocks
    	// delays the others and this native callback.
    	synchronized(_listeners)
    	{
    		for (USBAudioListener listener : _listeners)
        	{
        		listener.onDeviceUnplugged(devicename);
        	}
    	}
    }
    
    // Called from native code.
    private static void onUsbDevicePlugged(String devicename)
    {
    	// Also found by name from native code; keep the name and signature unchanged.
    	log.info("onUsbDevicePlugged called with device " + devicename);
    	synchronized(_listeners)
    	{
    		for (USBAudioListener listener : _listeners)
    		{
    			listener.onDevicePlugged(devicename);
    		}
    	}
    }
}
