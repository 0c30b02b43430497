/*
 * Java front for native audio processing controls (AGC, NS, VAD, EC), codec advertisement,
 * low-frequency rolloff and audio metrics. Each public mt method first checks the _initialized
 * flag, which is set once in the constructor, then forwards to a private native method. Setters
 * convert the native int result through MediaTerminationStatus.getStatusWithNullCheck, while the
 * int getters return the native value unchanged. Without initialization, the int getters return
 * -1, the setters return MT_STATUS_ERROR, the metric getters return null and mtGetNSMode returns
 * NS_Mode_Unchanged. Setters, metric getters and the dump call are synchronized on the instance;
 * the plain getters are not.
 */
package cip.mmgr.audiosettings;

import cip.mmgr.MediaTermination;
import cip.mmgr.MediaTerminationStatus;

import org.apache.log4j.Logger;

public final class AudioSettings
{

    private final static Logger log = Logger.getLogger(AudioSettings.class);

    /**
     * Logged as a warning by notInitializedStatus and notInitialized whenever a call arrives while
     * _initialized is false.
     */
    private static String notInitalizedMsg = "MediaTermination was not initialized properly before AudioSettings!";
    
    /**
     * Set only in the constructor and never cleared, so an instance built with a null
     * MediaTermination rejects every call for its whole lifetime.
     */
    private boolean _initialized = false;
    
    public AudioSettings(MediaTermination mt)
    {
        // The MediaTermination is only tested for null, not stored; any non-null instance enables
        // this object.
        if( null != mt )
        {
            _initialized = true;
        }
    }
    
    /* Gets the current AGC status */
    public int mtGetAGCStatus()
    {
        log.trace("Entering mtGetAGCStatus");
        // Before initialization this returns -1, ERROR_RC's code, without reaching the native
        // layer.
        if( !_initialized ) return notInitialized();
        
        return getAGCStatus();
    }
    
	
    /* Gets the current AGC mode */
    public int mtGetAGCMode()
    {
        log.trace("Entering mtGetAGCMode");
        if( !_initialized ) return notInitialized();
        
        return getAGCMode();
    }

    /* Set the AGC status (enable/disable). */
    public synchronized MediaTerminationStatus mtSetAGCStatus(boolean enabled)
    {
        log.trace("Entering mtSetAGCStatus");
        if (!_initialized) return notInitializedStatus();
        
        // boolToIntStatus turns true into 1 and false into 0 before the native call.
        int retCode = setAGCStatus( boolToIntStatus(enabled) );
        // The native return code becomes a MediaTerminationStatus here, the same final step every
        // setter below takes.
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }

    /* Sets the AGC mode */
    public synchronized MediaTerminationStatus mtSetAGCMode(int mode)
    {
        log.trace("Entering mtSetAGCMode");
        if (!_initialized) return notInitializedStatus();
        
        // The mode goes to the native layer unchecked; on the Java side only AGCModes codes 0 to 3
        // are defined.
        int retCode = setAGCMode(mode);
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }


    /* Gets the current NS status */
    public int mtGetNSStatus()
    {
        log.trace("Entering mtGetNSStatus");
        if( !_initialized ) return notInitialized();
        return getNSStatus();
    }

    
    /* Gets the current NS mode */
    public NSMode mtGetNSMode()
    {
        log.trace("Entering mtGetNSMode");
        // Unlike the other getters, this branch returns a mode rather than an error value and logs
        // no warning.
        if( !_initialized ) return NSMode.NS_Mode_Unchanged;
        // NSMode.get decodes the native int as an ordinal, e.g. 3 gives NS_Mode_Low_Suppression;
        // any value outside 0 to 6 yields null rather than an exception.
        return NSMode.get(getNSMode());
    }
    
    /* Set the NS status (enable/disable). */
    public synchronized MediaTerminationStatus mtSetNSStatus(boolean enabled)
    {
        log.trace("Entering mtSetNSStatus");
        if (!_initialized) return notInitializedStatus();
        
        int retCode = setNSStatus( boolToIntStatus(enabled) );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }


    /* Sets the NS mode; the native layer receives the mode's ordinal */
    public synchronized MediaTerminationStatus mtSetNSMode(NSMode nsMode)
    {
        log.trace("Entering mtSetNSMode");
        if (!_initialized) return notInitializedStatus();
        
        // The ordinal sent here is the same code NSMode.get decodes, e.g. NS_Mode_High_Suppression
        // goes out as 5. A null nsMode throws NullPointerException at this line, after the
        // initialization check has passed.
        int retCode = setNSMode( nsMode.ordinal() );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }

    /* Get the current VAD status. */
    public int mtGetVADStatus()
    {
        log.trace("Entering mtGetVADStatus");
        if (!_initialized) return notInitialized();
        return getVADStatus();
    }
    

    /* Get the current VAD mode. */
    public int mtGetVADMode()
    {
        log.trace("Entering mtGetVADMode");
        if (!_initialized) return notInitialized();
        return getVADMode();
    }

    /* Enable or disable the VAD. */
    public synchronized MediaTerminationStatus mtSetVADStatus(boolean enabled)
    {
        log.trace("Entering mtSetVADStatus");
        if (!_initialized) return notInitializedStatus();
        
        // Same 1/0 conversion as the other status setters.
        int retCode = setVADStatus(boolToIntStatus(enabled));
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }

    
    /* Sets the VAD operating mode. */
    public synchronized MediaTerminationStatus mtSetVADMode(int vadMode)
    {
        log.trace("Entering mtSetVADMode");
        if (!_initialized) return notInitializedStatus();
        // vadMode is forwarded without any range check on this side.
        int retCode = setVADMode(vadMode);
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }

    /* Gets the current EC status */
    public int mtGetECStatus()
    {
        log.trace("Entering mtGetECStatus");
        if (!_initialized) return notInitialized();
        return getECStatus();
    }
 
    
    /* Gets the current EC type */
    public int mtGetECType()
    {
        log.trace("Entering mtGetECType");
        if (!_initialized) return notInitialized();
        return getECType();
    }    
    
    
    /* Gets the current AES mode */
    public int mtGetECAESMode()
    {
        log.trace("Entering mtGetECAESMode");
        if (!_initialized) return notInitialized();
        return getECAESMode();
    }
    
    
    /* Gets the current AES attenuation setting */
    public int mtGetECAESAttn()
    {
        log.trace("Entering mtGetECAESAttn");
        if (!_initialized) return notInitialized();
        return getECAESAttn();
    }
    
    
    /* Enable or disable the echo control. */
    public synchronized MediaTerminationStatus mtSetECStatus(boolean enabled)
    {
        log.trace("Entering mtSetECStatus");
        if (!_initialized) return notInitializedStatus();
        
        // Same 1/0 conversion as the other status setters.
        int retCode = setECStatus(boolToIntStatus(enabled));
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }

    
    /* Sets the echo control type, mode and attenuation. */
    public synchronized MediaTerminationStatus mtSetECSettings( int type, int mode, int attn )
    {
        log.trace("Entering mtSetECSettings");
        if (!_initialized) return notInitializedStatus();
        
        // All three values go to the native layer in one call, so changing one of them means
        // passing the other two as well; none is range-checked here.
        int retCode = setECSettings( type, mode, attn );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }
    
    
    /* Sets whether the G722 codec is advertised. */
    public synchronized MediaTerminationStatus mtSetG722CodecAdvertised(boolean enabled)
    {
        log.trace("Entering mtSetG722CodecAdvertised");
        if (!_initialized) return notInitializedStatus();
        
        // The boolean is passed to the native method as is, unlike the status setters, which
        // convert through boolToIntStatus.
        int retCode = setG722CodecAdvertised( enabled );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }

    /* Sets whether the iSAC codec is advertised. */
    public synchronized MediaTerminationStatus mtSetISACCodecAdvertised(boolean enabled)
    {
        log.trace("Entering mtSetISACCodecAdvertised");
        if (!_initialized) return notInitializedStatus();
        
        int retCode = setISACCodecAdvertised( enabled );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }
    
    /* Sets the default iSAC target rate and whether a fixed frame size is used. */
    public synchronized MediaTerminationStatus mtSetISACTargetRateAndFixedFrameSizeDefaults( int targetRate, 
    																						 boolean useFixedFrameSize)
    {
        log.trace("Entering mtSetISACTargetRateAndFixedFrameSizeDefaults");
        if (!_initialized) return notInitializedStatus();
        
        // Both arguments are forwarded unchanged; targetRate has no range check on this side.
        int retCode = setISACTargetRateAndFixedFrameSizeDefaults( targetRate, useFixedFrameSize);
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }    

    
    /* Sets the default iSAC maximum payload size. */
    public synchronized MediaTerminationStatus mtSetISACMaxPayloadSizeDefault( int maxPayloadSize )
    {
        log.trace("Entering mtSetISACMaxPayloadSizeDefault");
        if (!_initialized) return notInitializedStatus();
        
        int retCode = setISACMaxPayloadSizeDefault( maxPayloadSize );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }

    /* Set desired low frequency rolloff for input */
    public synchronized MediaTerminationStatus mtSetInputLowFreqRolloff(int rolloff)
    {
        // Unlike the other setters, the two rolloff setters write no trace entry before the
        // initialization check.
        if (!_initialized) return notInitializedStatus();
        int retCode = setInputLowFreqRolloff( rolloff );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }

    /* Set desired low frequency rolloff for output */
    public synchronized MediaTerminationStatus mtSetOutputLowFreqRolloff( int rolloff)
    {
        if (!_initialized) return notInitializedStatus();
        int retCode = setOutputLowFreqRolloff( rolloff );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );
    }
	
    
    /**
     * Get Speech Metric
     * 
     * @return the speech levels, or null if not initialized
	 */    
    public synchronized AudioLevel mtGetSpeechMetrics() throws AudioSettingException {
        log.trace("Entering mtGetSpeechMetrics");
        if (!_initialized) {
        	// notInitializedStatus is called only for its warning; its MT_STATUS_ERROR result is
        	// discarded, and the method returns null instead, so callers must check for null.
        	notInitializedStatus();
        	return null;
        }
        // Any AudioSettingException thrown by the native getter passes through to the caller
        // unchanged.
        return getSpeechMetrics();
    }

    /**
     * Get Noise Metric
     *
     * @return the noise levels, or null if not initialized
     */
    public synchronized AudioLevel mtGetNoiseMetrics() throws AudioSettingException {
        log.trace("Entering mtGetNoiseMetrics");
        if (!_initialized) {
        	notInitializedStatus();
        	return null;
        }
        // Uses the same null-when-uninitialized pattern as mtGetSpeechMetrics; native exceptions
        // propagate.
        return getNoiseMetrics();
    }
    
    /**
     * Get Echo Metric
     * 
     * @return populated echoMetric object, or null if not initialized
     */    
    public synchronized AudioEchoMetric mtGetEchoMetrics() throws AudioSettingException {
        log.trace("Entering mtGetEchoMetrics");
        if (!_initialized) {
        	notInitializedStatus();
        	return null;
        }
        // Uses the same null-when-uninitialized pattern as the other metric getters; native
        // exceptions propagate.
        return getEchoMetrics();
    }
    

	/* Dumps the audio metrics of the given group and stream to a file. */
    public synchronized MediaTerminationStatus mtDumpAudioMetricsToFile( int groupID, int streamID ) {
        log.trace("Entering mtDumpAudioMetricsToFile");
        if (!_initialized) return notInitializedStatus();
        
        // groupID and streamID reach the native method as its groupId and audioStreamIndex
        // parameters.
        int retCode = dumpAudioMetricsToFile( groupID, streamID );
        return MediaTerminationStatus.getStatusWithNullCheck( retCode );    	
    }
    
    

    
    //
    //  Private Native Methods
    //
    
    private native int getAGCStatus();

    /**
     * These natives must be linked from a loaded native library; calling one that was never linked
     * throws UnsatisfiedLinkError.
     */
    private native int setAGCStatus(int status);

    private native int getAGCMode();

    private native int setAGCMode(int mode);

    
    private native int getNSStatus();

    private native int setNSStatus(int status);

    private native int getNSMode();

    private native int setNSMode( int nsMode );

    private native int getVADStatus();

    private native int setVADStatus(int status);

    private native int getVADMode();

    private native int setVADMode( int vadMode );

    //
    // EC functions
    //
    private native int getECStatus();

    private native int setECStatus(int status);

    private native int getECType();

    private native int getECAESMode();

    private native int getECAESAttn();
    
    private native int setECSettings( int type, int mode, int attn );     

    
    private native int setG722CodecAdvertised(boolean enable);

    private native int setISACCodecAdvertised(boolean enabled);
	
    private native int setISACTargetRateAndFixedFrameSizeDefaults( int targetRate, 
																   boolean useFixedFrameSize);
    
    private native int setISACMaxPayloadSizeDefault( int maxPayloadSize );
    
    
    private native int setInputLowFreqRolloff(int rolloff);

    private native int setOutputLowFreqRolloff( int rolloff);
	
	/**
	 * These three natives return Java objects rather than int codes and may throw
	 * AudioSettingException, which the synchronized mt wrappers declare and pass on.
	 */
	private native AudioLevel getSpeechMetrics() throws AudioSettingException;

    private native AudioLevel getNoiseMetrics() throws AudioSettingException;

	private native AudioEchoMetric getEchoMetrics() throws AudioSettingException;

	private native int dumpAudioMetricsToFile( int groupId, int audioStreamIndex );

    
    //
    // Helper Methods
    //
    
    private int boolToIntStatus(boolean state)
    {
        // Starts at DISABLED's 0 and switches to ENABLED's 1 only when state is true.
        int status = AudioSettingStatus.DISABLED.getStatus();
        if( state )
        {
            status = AudioSettingStatus.ENABLED.getStatus();
        }
        return status;
    }
    
    /**
     * Setters return this result directly, while the metric getters call it only for its warning.
     */
    private MediaTerminationStatus notInitializedStatus()
    {
        log.warn( notInitalizedMsg );
        return MediaTerminationStatus.MT_STATUS_ERROR;
    }
    
    /**
     * Used by the int getters; returns -1 from AudioSettingRC.ERROR_RC.
     */
    private int notInitialized()
    {
        log.warn( notInitalizedMsg );
        return AudioSettingRC.ERROR_RC.getRC();
    }

	
}
