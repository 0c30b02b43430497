package cip.mmgr;

import cip.mmgr.audiosettings.AudioNotifier;
import cip.mmgr.audiosettings.AudioSettings;
import cip.trace.JavaTracer;

import org.apache.log4j.Logger;

/**
 * Interface for Java to call the native MediaTermination library. Loads the
 * Win32 MediaTermination library and routes the calls to its native methods.
 */
public final class MediaTermination {
	private static final Logger log = Logger.getLogger(MediaTermination.class);
	/**
	 * This JavaTracer is the one the static block reports a failed library load through; log
	 * serves the instance code.
	 */
	private static final JavaTracer logger = new JavaTracer();

	static {
		// This block calls logger, so it must stay below that field. A static initializer may not
		// read a static field declared later by its simple name. Throwable is caught so the class
		// still loads when the DLL is absent; the first native call then throws
		// UnsatisfiedLinkError instead of the class failing to initialize.
		try {
			// loadLibrary takes the bare name. On Windows it looks for
			// libmedia-termination-win32.dll on java.library.path.
			System.loadLibrary("libmedia-termination-win32");
		} catch (Throwable e) {
			logger.error("Could not load MediaTermination DLL", e);
		}
	}

	/**
	 * This member holds the only instance of the MediaTermination returned by
	 * the first call of getInstance method.
	 */
	static private MediaTermination _instance;

	/**
	 * A flag which tells whether MediaTermination has been initialized already
	 * or not. The first call of init caches this value after successfully
	 * initializes MediaTermination with the 'TRUE' value. All subsequent calls
	 * of init (until term is called) just takes the cached value, not go into
	 * initializations again.
	 */
	private boolean _mediaTermInited = false;

	/**
	 * Trace related member variables. _traceDir holds trace file directory,
	 * _traceEnabled holds trace state set by setTrace method, which is either
	 * in effect after MT is started, or start immediately if MT is already
	 * started by then.
	 */
	private String _traceDir;
	/**
	 * Read only when init calls mtStart. Trace stays off at start unless setTrace(true) was called
	 * first.
	 */
	private boolean _traceEnabled = false;

	/**
	 * Contain other media termination managers.
	 */
	private AudioSettings _audioSettings;
	/**
	 * Built in the constructor, but getNativeAudioDeviceManager returns it only after init has
	 * succeeded.
	 */
	private NativeAudioDeviceManager _deviceManager;
	/**
	 * Set, together with _audioSettings, only by a successful init; both stay null before that.
	 */
	private AudioNotifier _audioNotifier;

	// /////////////////////// LIST OF PUBLIC MT CONTROL CONSTANTS
	// ///////////////////
	/**
	 * Configuration types that programmable dsp is capable of supporting.
	 * 
	 * DSP_HOST: VoIP Media termination DSP_FIRMWARE: DSP Firmware Version
	 * DSP_KFACTOR: DSP K-Factor model & phone model number
	 */
	public static final int DSP_HOST = 1;
	public static final int DSP_FIRMWARE = 2;
	public static final int DSP_KFACTOR = 3;
	public static final int CONFIG_RTCP = 4;
	public static final int CONFIG_BEEP = 5;

	// ///////////////////// END: LIST OF PUBLIC MT CONTROL CONSTANTS
	// ///////////////////

	/**
	 * Private constructor
	 */
	private MediaTermination(String traceDir) {
		// The constructor throws before getInstance assigns anything, so _instance stays null and
		// a later getInstance call can try again.
		if (traceDir == null)
			throw new NullPointerException("Trace directory cannot be null.");

		// Put double back slashes in the trace directory before storing it (if
		// any).
		StringBuilder traceDirBuilder = new StringBuilder();

		int startIndex = 0;
		int index = 0;

		// Each backslash is copied and then followed by one extra backslash. For example
		// "C:\logs\" becomes "C:\\logs\\". A path ending in a backslash adds nothing after this
		// loop.
		while ((index = traceDir.indexOf('\\', startIndex)) != -1) {
			traceDirBuilder.append(traceDir.substring(startIndex, index + 1)
					+ '\\');
			startIndex = index + 1;
		}

		// Append rest of trace directory, if any, and double back slashes
		if (startIndex < traceDir.length()) {
			traceDirBuilder.append(traceDir.substring(startIndex));
			traceDirBuilder.append("\\\\");
		}

		// This converted form is what mtStart hands to the native start. It changes only when
		// mtStop clears the singleton and getInstance builds a new object.
		_traceDir = traceDirBuilder.toString();

		// Logs the converted directory, with its backslashes already doubled.
		log.info("TRACE_DIR is set to " + _traceDir);

		// Initialize audio device manager as a singleton, per media termination
		// instance
		_deviceManager = new NativeAudioDeviceManager();
	}

	/**
	 * This member method is responsible for returning the only instance of this
	 * class on the VM. If caller just called this method with arguments for the
	 * first time on the VM, the instance shall get initialized with arguments.
	 * Otherwise, the arguments shall be ignored.
	 * 
	 * @param traceDir
	 *            a string holding trace file location
	 * @return an instance of MediaTermination
	 */
	public static final synchronized MediaTermination getInstance(
			String traceDir) {
		// Guarded by the class lock. An instance is built at most once until mtStop sets _instance
		// back to null, and traceDir is ignored while one exists.
		if (_instance == null) {
			_instance = new MediaTermination(traceDir);
		}

		return _instance;
	}

	/**
	 * Enables or disables trace for the MediaTermination. If MT is not started
	 * yet, the value is only stored and used when MT is started. If MT is
	 * already started, the trace state is set immediately.
	 * 
	 * @param traceOn
	 *            indicates whether MT needs to log trace messages or not
	 */
	public void setTrace(boolean traceOn) {
		// Kept even when the library is not started, so the last value set before init decides
		// whether trace starts with the library.
		_traceEnabled = traceOn;

		// Before init only the stored flag changes, and init passes it to mtStart. After term the
		// flag is false again, so values are stored but not forwarded.
		if (_mediaTermInited) {
			nativeSetTrace(_traceEnabled);
		}

		// Do nothing if MT isn't initialized.
	}

	private native void nativeSetTrace(boolean traceOn);

	// /////////////////////// START: ACTIVE OBJECT INTERFACE
	// /////////////////////////

	/**
	 * Initializes the MediaTermination library. It caches the returned value
	 * from 'mtStart' and returns the cached value back for successive calls
	 * until term is called. When term is called, the cached value is reset.
	 * 
	 * @return a boolean value indicating whether MT library is now in
	 *         initialized state
	 */
	public synchronized boolean init() {
		// The native start runs only while the flag is false. Later calls return true without
		// touching the library until term resets the flag. After a failed start the flag stays
		// false, so the next init tries again.
		if (!_mediaTermInited) {
			// Starts through the static _instance, not through this. Call init only on the object
			// getInstance returned, and never after mtStop has cleared the singleton without a new
			// getInstance first.
			MediaTerminationStatus status = _instance.mtStart(_traceEnabled);

			if (status == MediaTerminationStatus.MT_STATUS_OK) {
				_mediaTermInited = true;
				// Settings and notifier are created only after the native start reports
				// MT_STATUS_OK. Their getters return null until then.
				_audioSettings = new AudioSettings(this);
				_audioNotifier = AudioNotifier.getInstance(this);
			} else {
				_mediaTermInited = false;
			}
		}

		return _mediaTermInited;
	}

	/**
	 * Terminates the MediaTermination library and reset the cached value for
	 * init status. Still, mtStop gets called, this way.
	 */
	public void term() {
		// term takes no lock of its own; only the stop inside mtStop runs under the instance lock.
		// Since mtStop nulls _instance and term reads it, call term once per started instance.
		_instance.mtStop();
		// The flag is reset even when stop reports an error, because the status from mtStop is
		// discarded here.
		_mediaTermInited = false;
	}

	// /////////////////////// END: ACTIVE OBJECT INTERFACE
	// /////////////////////////

	// /////////////////////// DEBUGGING / LOGGING / TRACING INTERFACE
	// ///////////////////
	/**
	 * Starts media-termination with the stored trace directory.
	 * 
	 * @param traceOn
	 *            indicates whether the trace is enabled for MT or not.
	 * @return a value indicating whether the start is successful or not.
	 */
	private synchronized MediaTerminationStatus mtStart(boolean traceOn) {
		// Passes the backslash-doubled directory built by the constructor, together with the
		// caller's trace flag.
		int retCode = start(_traceDir, traceOn);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * Stops media-termination.
	 * 
	 * @return a value that indicates the status of this operation
	 */
	public synchronized MediaTerminationStatus mtStop() {
		// _instance is cleared whatever stop returns. The next getInstance then builds a new
		// object with its own trace directory, flags and device manager.
		int retCode = stop();
		_instance = null;

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	// /////////////////////// END: DEBUGGING / LOGGING / TRACING INTERFACE
	// ///////////////////

	// /////////////////////// PUBLIC STATE & SETUP INTERFACE
	// ///////////////////////
	/**
	 * Sets the local IP address used by media-termination.
	 * 
	 * @param ipAddr
	 *            - The local IP address in integer form
	 * @return a value which indicates the result of the operation
	 */
	public synchronized MediaTerminationStatus mtSetLocalIPAddr(int ipAddr) {
		int retCode = setLocalIPAddr(ipAddr);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member function is Media-Termination library get operation to get the
	 * total number of media capabilities. Its value can be used by a group
	 * owner to walk through the entire capabilities object list.
	 * 
	 * @return number of media capabilities supported
	 */
	public synchronized int mtGetNumMediaCapabilities() {
		return getNumMediaCapabilities();
	}

	// /////////////////////// END: PUBLIC STATE & SETUP INTERFACE
	// ///////////////////////

	// /////////////////////// MEDIA TERMINATION EGRESS CHANNEL INTERFACE
	// ///////////////////

	/**
	 * Method returns a value that indicates the number of egress channels in
	 * use.
	 * 
	 * @return a value that indicates the number of egress channels in use
	 */
	public synchronized int mtGetNumberOfEgressChannels() {
		// Counts channels of group 0 only.
		return getNumberOfEgressChannels(0);
	}

	/**
	 * This member function is Media-Termination library's open operation to open
	 * an egress channel.
	 * 
	 * @param args
	 *            channel arguments passed to the native library.
	 * @param localPort
	 *            local port.
	 * @param matrixConfPartyID
	 *            Matrix Conference Party ID.
	 * @param hearingConfPartyMask
	 *            party Mask.
	 * @param algorithmID
	 *            Type of algorithm negotiated with server.
	 * @param keylen
	 *            Length of 'key'.
	 * @param saltlen
	 *            Length of 'salt'.
	 * @param key
	 *            key.
	 * @param salt
	 *            salt.
	 * 
	 * @return open egress channel index.
	 */
	public synchronized int mtOpenEgressChannel(int[] args, short localPort,
			int[] matrixConfPartyID, int hearingConfPartyMask,
			int algorithmID, short keylen, short saltlen, byte[] key,
			byte[] salt) {
		// Unlike the close wrappers, the native int is returned as is and not mapped to a
		// MediaTerminationStatus.
		return openEgressChannel(args, localPort, matrixConfPartyID,
				hearingConfPartyMask, algorithmID, keylen, saltlen, key, salt);
	}

	/**
	 * This member function is Media-Termination library's close operation to
	 * close an egress channel.
	 * 
	 * @param groupId
	 *            The calling application's group ID as an element in an enum.
	 * @param streamId
	 *            The calling application's stream ID as an element in an enum.
	 * @param channelType
	 *            Type of the channel to close.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtCloseEgressChannel(
			int groupId, int streamId, int channelType) {
		int retCode = closeEgressChannel(groupId, streamId, channelType);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	// /////////////////////// MEDIA TERMINATION INGRESS CHANNEL INTERFACE
	// ///////////////////

	/**
	 * This routine returns the total number of ingress channels created and in
	 * use.
	 * 
	 * @return number of ingress channels in use
	 */
	public synchronized int mtGetNumberOfIngressChannels() {
		// Counts channels of group 0 only, as the egress count does.
		return getNumberOfIngressChannels(0);
	}

	/**
	 * This routine opens an ingress channel to receive the far-end
	 * participant's media data.
	 * 
	 * @param args
	 *            channel arguments passed to the native library.
	 * @param remotePort
	 *            - Port number of the source that we connected to.
	 * @param vadEnabled
	 *            Voice activity detection flag.
	 * @param algorithmID
	 *            Type of algorithm negotiated with server.
	 * @param keylen
	 *            Length of 'key'.
	 * @param saltlen
	 *            Length of 'salt'.
	 * @param key
	 *            key.
	 * @param salt
	 *            salt.
	 * @return the value returned by the native library for the opened channel
	 * @throws MediaTerminationException
	 *             if the native status is not MT_STATUS_OK
	 */
	public synchronized int mtOpenIngressChannel(int[] args, short remotePort,
			boolean vadEnabled, int algorithmID, short keylen, short saltlen,
			byte[] key, byte[] salt) throws MediaTerminationException {
		// Element 0 is the native status and element 1 is the value handed back. The status is
		// checked first, so rc[1] is never returned when the status is not MT_STATUS_OK.
		int[] rc = openIngressChannel(args, remotePort, vadEnabled,
				algorithmID, keylen, saltlen, key, salt);
		int retCode = rc[0];
		MediaTerminationStatus status = MediaTerminationStatus
				.getStatusWithNullCheck(retCode);

		if (status != MediaTerminationStatus.MT_STATUS_OK) {
			throw new MediaTerminationException(status.toString());
		}

		return rc[1];
	}

	/**
	 * This routine closes an ingress channel. The ingress channel was
	 * previously opened to receive the far-end participant's media data.
	 * 
	 * @param groupID
	 *            The calling application's group ID as an element in an enum.
	 * @param streamID
	 *            The calling application's stream ID as an element in an enum.
	 * @param channelType
	 *            Type of the channel to close.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtCloseIngressChannel(
			int groupID, int streamID, int channelType) {
		int retCode = closeIngressChannel(groupID, streamID, channelType);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This routine opens a Hoot'N'Holler egress channel.
	 * 
	 * @param groupID
	 *            The calling application's group ID as an element in an enum.
	 * @param streamID
	 *            The calling application's stream ID as an element in an enum.
	 * @param mediaPayloadType
	 *            - payload type.
	 * @param framePeriod
	 *            - frame period in milliseconds.
	 * @param multicastListenIp
	 *            Listen address to bind to.
	 * @param multicastPort
	 *            Port to bind to on the multicast listen IP address.
	 * @param numberOfChannels
	 *            Number of channels requested.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtOpenHootNHollerEgressChannel(
			int groupID, int streamID, int mediaPayloadType, int framePeriod,
			int multicastListenIp, short multicastPort, int numberOfChannels) {
		int retCode = openHootNHollerEgressChannel(groupID, streamID,
				mediaPayloadType, framePeriod, multicastListenIp,
				multicastPort, numberOfChannels);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This routine closes a Hoot'N'Holler egress channel.
	 * 
	 * @param groupID
	 *            The calling application's group ID as an element in an enum.
	 * @param streamID
	 *            The calling application's stream ID as an element in an enum.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtCloseHootNHollerEgressChannel(
			int groupID, int streamID) {
		int retCode = closeHootNHollerEgressChannel(groupID, streamID);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This routine opens a Hoot'N'Holler ingress channel.
	 * 
	 * @param groupID
	 *            The calling application's group ID as an element in an enum.
	 * @param streamID
	 *            The calling application's stream ID as an element in an enum.
	 * @param mediaPayloadType
	 *            - payload type.
	 * @param msPacketSize
	 *            - Packet Size in milliseconds.
	 * @param multicastBroadcastIp
	 *            Broadcast address to connect to.
	 * @param multicastPort
	 *            Port to connect to on the multicast broadcast IP address.
	 * @param vadEnabled
	 *            - Voice Active Detect.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtOpenHootNHollerIngressChannel(
			int groupID, int streamID, int mediaPayloadType, int msPacketSize,
			int multicastBroadcastIp, short multicastPort, boolean vadEnabled) {
		int retCode = openHootNHollerIngressChannel(groupID, streamID,
				mediaPayloadType, msPacketSize, multicastBroadcastIp,
				multicastPort, vadEnabled);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This routine closes a Hoot'N'Holler ingress channel.
	 * 
	 * @param groupID
	 *            The calling application's group ID as an element in an enum.
	 * @param streamID
	 *            The calling application's stream ID as an element in an enum.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtCloseHootNHollerIngressChannel(
			int groupID, int streamID) {
		int retCode = closeHootNHollerIngressChannel(groupID, streamID);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member function is Media-Termination library Get operation to get the
	 * media capability's payload type. A group owner can walk through the
	 * capabilities list by calling this method repeatedly and using
	 * mtGetNumMediaCapabilities.
	 * 
	 * @param index
	 *            Index to a given media capability's object.
	 * 
	 * @return media type for the payload type of the capability
	 */
	public synchronized MediaType mtGetMediaCapabilitiesPayloadType(int index) {
		int retCode = getMediaCapabilitiesPayloadType(index);
		// The raw native payload code is mapped through MediaType.get, so the result for an
		// unlisted code depends on MediaType.
		return MediaType.get(retCode);
	}

	/**
	 * Method returns the maximum number of frames per packet of a media
	 * capability.
	 * 
	 * @param index
	 *            Index to a given media capability's object.
	 * 
	 * @return the maximum number of frames per packet
	 */
	public synchronized int mtGetMediaCapabilitiesMaxFramesPerPacket(int index) {
		return getMediaCapabilitiesMaxFramesPerPacket(index);
	}

	/**
	 * This member function restricts only low bandwidth codecs in offer/answer
	 * of SDP
	 * 
	 * @param enable
	 *            Flag to indicate to apply low bandwidth codec restriction or
	 *            not.
	 * @return status code indicating the operation success
	 */
	public synchronized MediaTerminationStatus mtUseLowBandwidthCodecOnly(
			boolean enable) {
		int retCode = useLowBandwidthCodecOnly(enable);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member function is Media-Termination library Get operation to return
	 * audio capabilities.
	 * 
	 * @return audio capabilities
	 */
	public synchronized AudioCap mtGetAudioCapabilities() {
		return AudioCap.get(getAudioCapabilities());
	}

	/**
	 * This member method enables a media termination application to get various
	 * congestion metrics for a channel.
	 * 
	 * @param channel
	 *            The channel being queried.
	 * @param pegs
	 *            array of peg counts (int) that needs to be allocated by the
	 *            caller. It will hold the peg counts for the length of an array.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtGetPegs(int channel, int[] pegs) {
		int retCode = getPegs(channel, pegs);
		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member function starts ringing audio with the assigned ringtone from
	 * the audio device.
	 * 
	 * @param ringMode
	 *            mode of ringing.
	 * @param ringOnce
	 *            whether to stop automatically after one play cycle.
	 * @param ringerNumber
	 *            ringer identification number.
	 * @param ringerFileName
	 *            ringer file name.
	 * @param uData
	 *            user data.
	 * 
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtStartRinger(int ringMode,
			boolean ringOnce, int ringerNumber, String ringerFileName, int uData) {
		int retCode = startRinger(ringMode, ringOnce, ringerNumber,
				ringerFileName, uData);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * Method to stop the ringer.
	 * 
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtStopRinger() {
		int retCode = stopRinger();

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member function when application calls, it initializes a completion
	 * routine to be invoked
	 * 
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtInitWaitForCompletedRing() {
		int retCode = initWaitForCompletedRing();

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member function waits until a ringtone has completed, after the
	 * application has previously asked for such a wake up call.
	 * 
	 * @return the object returned by the native library
	 */
	public synchronized Object mtWaitForCompletedRing() {
		// The native result is returned unchanged, with no status mapping.
		return waitForCompletedRing();
	}

	/**
	 * This member function when the application calls, it cancels any wake-up
	 * calls that have been previously requested for a ringtone to complete.
	 * 
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtCancelWaitForCompletedRing() {
		int retCode = cancelWaitForCompletedRing();

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method starts a specific tone on stream 0.
	 * 
	 * @param toneType
	 *            Type of the tone to start.
	 * @param toneDirection
	 *            The direction of the tone as an element in an enum.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtStartTone(ToneType toneType,
			ToneDirection toneDirection) {
		
		// Shorthand for stream 0 with backUpAudioPath 0.
		return mtStartTone(toneType, toneDirection, 0, 0);
	}

	/**
	 * @param toneType
	 *            Type of the tone to start.
	 * @param toneDirection
	 *            The direction of the tone as an element in an enum.
	 * @param streamId
	 *            The stream ID of the tone stream
	 * @param backUpAudioPath
	 *            Preservation of audio path before RingOut tone.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtStartTone(ToneType toneType,
			ToneDirection toneDirection, int streamId, int backUpAudioPath) {
		// getCode is called on both enums before the native call. A null toneType or toneDirection
		// therefore throws NullPointerException and nothing reaches the library.
		int retCode = startTone(toneType.getCode(), toneDirection.getCode(),
				streamId, backUpAudioPath);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method plays the same segment over and over the specified
	 * number of times.
	 * 
	 * @param nDescriptor
	 *            Descriptor of custom tone.
	 * @param cadence
	 *            Each integer represent one cadence (on,off...) in
	 *            milliseconds.
	 * @param repeatCount
	 *            The number of times the segment is enqueued.
	 * @param yn_2
	 *            - IIR filter coef.
	 * @param coef
	 *            - IIR filter coef.
	 * @param toneDirection
	 *            - The direction of the tone.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtStartCustomTone(
			short nDescriptor, short[] cadence, short repeatCount,
			short[] yn_2, short[] coef, int toneDirection) {
		int retCode = startCustomTone(nDescriptor, cadence, repeatCount, yn_2,
				coef, toneDirection);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method stops the specific tone per tone type corresponding
	 * to the stream ID.
	 * 
	 * @param type
	 *            Tone Type of tone to be stopped
	 * @param nStreamId
	 *            - The Stream ID of the tone stream
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtStopTone(ToneType type,
			int nStreamId) {
		// A null type throws NullPointerException here, before stopTone is reached.
		int retCode = stopTone(type.getCode(), nStreamId);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method updates the internal tone table entry of a tone.
	 * 
	 * @param tone
	 *            The tone whose table entry is updated.
	 * @param nDescriptor
	 *            Descriptor of custom tone.
	 * @param cadence
	 *            Each integer represent one cadence (on,off...) in
	 *            milliseconds.
	 * @param repeatCount
	 *            The number of times the segment is enqueued.
	 * @param yn_2
	 *            IIR filter coefficient
	 * @param coef
	 *            IIR coefficient
	 * @param repeatCounts
	 *            repeat counts of the tone segments
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtUpdateToneTable(int tone,
			short nDescriptor, short[] cadence, int repeatCount, short[] yn_2,
			short[] coef, short[] repeatCounts) {
		int retCode = updateToneTable(tone, nDescriptor, cadence, repeatCount,
				yn_2, coef, repeatCounts);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method turns on a DTMF tone on the phone.
	 * 
	 * @param digit
	 *            - The digit to start
	 * @param toneDirection
	 *            The direction of the tone.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtDtmfOn(int digit,
			int toneDirection) {
		int retCode = dtmfOn(digit, toneDirection);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method turns off the current DTMF tone on the phone
	 * 
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtDtmfOff() {
		int retCode = dtmfOff();

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method causes the specified digit to be played for the
	 * specified duration, and then turn off.
	 * 
	 * @param digit
	 *            The digit to start
	 * @param toneDirection
	 *            The direction of the tone.
	 * @param duration
	 *            Duration of the digit in milliseconds.
	 * @return status code indicating the result of the operation as an element
	 *         in an enum.
	 */
	public synchronized MediaTerminationStatus mtDtmfBurst(int digit,
			int toneDirection, int duration) {
		int retCode = dtmfBurst(digit, toneDirection, duration);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method returns the number of volume steps for the given
	 * audio type.
	 * 
	 * @param audioType
	 *            audio device whose volume steps to be queried for.
	 * @return number of audio device volume steps
	 */
	public synchronized int mtGetVolumeSteps(int audioType) {
		return getVolumeSteps(audioType);
	}

	/**
	 * These three getters are native but declared synchronized, so they take the same instance
	 * lock as the mt* wrappers.
	 */
	native public synchronized int getInputVolume();

	native public synchronized int getOutputVolume();

    native public synchronized int getRingerVolume();
    

	/**
	 * This member method sets the volume based on the audio type.
	 * 
	 * @param audioType
	 *            Value that indicates which volume to change.
	 * @param volume
	 *            the new volume
	 * @return status code indicating whether the operation succeeded or not
	 */
	public synchronized MediaTerminationStatus mtSetVolume(int audioType,
			int volume) {
		int retCode = setVolume(audioType, volume);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method returns the default volume based on the audio type.
	 * 
	 * @param audioType
	 *            Value that indicates which volume to query.
	 * @return default volume of the audio device
	 */
	public synchronized int mtGetVolumeDefault(int audioType) {
		return getVolumeDefault(audioType);
	}

	/**
	 * This member method sets the default volume based on the audio type.
	 * 
	 * @param audioType
	 *            Value that indicates which volume to change.
	 * @return status code indicating whether the operation succeeded or not
	 */
	public synchronized MediaTerminationStatus mtSetVolumeDefault(int audioType) {
		int retCode = setVolumeDefault(audioType);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method sets the microphone volume
	 * 
	 * @param volume
	 *            the new volume
	 * @return status code indicating whether the operation succeeded or not
	 */
	public synchronized MediaTerminationStatus mtSetInputVolume(int volume) {
		int retCode = setInputVolume(volume);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method sets the speaker volume
	 * 
	 * @param volume
	 *            the new volume
	 * @return status code indicating whether the operation succeeded or not
	 */
	public synchronized MediaTerminationStatus mtSetOutputVolume(int volume) {
		int retCode = setOutputVolume(volume);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method sets the Ringer volume
	 * 
	 * @param volume
	 *            the new volume
	 * @return status code indicating whether the operation succeeded or not
	 */
	public synchronized MediaTerminationStatus mtSetRingerVolume(int volume) {
		int retCode = setRingerVolume(volume);

		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	// /////////////////////// END: PUBLIC CONTROL INTERFACE
	// ///////////////////////

	// /////////////////////// AUDIO INTERFACE
	// ///////////////////////////////////////

	/**
	 * Sets mute. Set whether mute-output is enabled or not.
	 * 
	 * @param mute
	 *            a boolean value which indicates whether mute needs to be
	 *            enabled or not
	 * @return a value indicating whether the operation succeeded or not.
	 */
	public synchronized MediaTerminationStatus mtMute(boolean mute) {
		int retCode = mute(mute);
		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * Sets side tone.
	 * 
	 * @param enable
	 *            boolean value that indicates whether side tone needs to be
	 *            enabled or disabled.
	 * @return A value indicating whether the operation succeeded or not
	 */
	public synchronized MediaTerminationStatus mtSetSideTone(boolean enable) {
		int retCode = setSideTone(enable);
		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method sets the audio device that is to be used for the
	 * voice.
	 * 
	 * @param audioType
	 *            Value that indicates the audio channel to switch as an element
	 *            in an enum.
	 * @return Status code indicating whether this operation was a success or
	 *         not.
	 */
	public synchronized MediaTerminationStatus mtSetAudioPath(int audioType) {
		// Always passes channel -1 and enable true; those arguments of the native setAudioPath are
		// not exposed here.
		int retCode = setAudioPath(audioType, -1, true);
		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	// /////////////////////// END: AUDIO INTERFACE
	// ///////////////////////////////////

	// /////////////////////// AUDIODEVICES INTERFACE
	// ///////////////////////////////////

	/**
	 * This member function returns an audiodevice manager object to enumerate
	 * and set devices
	 * 
	 * @return audiodevice manager object, or null if mediatermination object
	 *         has not been initialized
	 */
	public NativeAudioDeviceManager getNativeAudioDeviceManager() {
		// The device manager exists from construction but is handed out only while the library is
		// started.
		if (!_mediaTermInited) {
			return null;
		}

		return _deviceManager;
	}

	/**
	 * Plays specified wav file to default audio device.
	 * 
	 * @param wavFileName
	 *            the wav file name to play
	 * @throws MediaTerminationException
	 */
	public native void playWavFile(String wavFileName)
			throws MediaTerminationException;

	// ///////////////////// END: AUDIODEVICES INTERFACE
	// /////////////////////////////

	// ///////////////////// START: VIDEOCONTROLLER INTERFACE
	// /////////////////////////////
	/**
	 * Return a bitmask of the currently configured media list
	 * 
	 * @param requestType
	 *            Indicates the type of media list requested
	 * @return A bitmask of the currently configured media list
	 */

	public synchronized int mtGetCodecList(int requestType) {
		// The native bitmask is returned unchanged.
		return getCodecList(requestType);
	}

	/**
	 * This member function is used to set g722 codec advertised flag.
	 * @param enabled
	 */
	public synchronized MediaTerminationStatus mtSetG722CodecAdvertised(boolean enabled)
	{
		int retCode = setG722CodecAdvertised(enabled);
		return MediaTerminationStatus.getStatusWithNullCheck(retCode);		
	}

	/**
	 * This member function is used to set ISAC codec advertised flag.
	 * @param enabled
	 */
	public synchronized MediaTerminationStatus mtSetISACCodecAdvertised(boolean enabled)
	{
		int retCode = setISACCodecAdvertised(enabled);
		return MediaTerminationStatus.getStatusWithNullCheck(retCode);		
	}
	
	/**
	 * This member method plays tones on certain channels.
	 * 
	 * @param channel
	 *            side on which the user wants to mix tone
	 * @param channelMixType
	 *            Type of stream (tone/announcement) user wants to play on the
	 *            side
	 * @param mixMask
	 *            Direction which the user wants the tone to be heard
	 * @return status code indicating the result of the operation
	 */
	public synchronized MediaTerminationStatus mtChannelMixOn(int channel,
			int channelMixType, int mixMask) {
		int retCode = channelMixOn(channel, channelMixType, mixMask);
		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * This member method stops playing tones on certain channels.
	 * 
	 * @param channel
	 *            For which the user wants to stop playing tone
	 * @param channelMixType
	 *            Type of stream (tone/announcement) to stop
	 * @param mixMask
	 *            Direction for which mix is stopped
	 * @return status code indicating the result of the operation
	 */
	public synchronized MediaTerminationStatus mtChannelMixOff(int channel,
			int channelMixType, int mixMask) {
		int retCode = channelMixOff(channel, channelMixType, mixMask);
		return MediaTerminationStatus.getStatusWithNullCheck(retCode);
	}

	/**
	 * convert from string IP to integer IP address
	 * 
	 * @param ipString
	 *            string IP of type A.B.C.D
	 * @return IP in integer form or 0 if the address has fewer than four
	 *         dot-separated parts
	 */
	static public int stringIpToInt(String ipString) {
		int localIpAddr = 0;

		try {
			int valEnd;

			// valEnd is assigned inside each substring call, so every step starts one past the
			// previous dot. With fewer than four parts, indexOf returns -1, substring throws, and
			// the result is 0. A non-numeric part, or a fifth part left in the last substring,
			// throws NumberFormatException to the caller. A null string throws
			// NullPointerException.
			localIpAddr = (Integer.valueOf(ipString.substring(0,
					valEnd = ipString.indexOf('.'))).intValue() << 24);
			localIpAddr += (Integer.valueOf(
					ipString.substring(valEnd + 1,
							valEnd = ipString.indexOf('.', valEnd + 1)))
					.intValue() << 16);
			localIpAddr += (Integer.valueOf(
					ipString.substring(valEnd + 1,
							valEnd = ipString.indexOf('.', valEnd + 1)))
					.intValue() << 8);
			localIpAddr = localIpAddr
					+ (Integer.valueOf(ipString.substring(valEnd + 1)).intValue());
		} catch (StringIndexOutOfBoundsException sioobe) {
			// Invalid IP, reset to 0
			localIpAddr = 0;
		}

		return localIpAddr;
	}

	/**
	 * Gets audio settings object bridging to native.
	 * 
	 * @return audio settings object, or null if not initialized
	 */
	public AudioSettings getAudioSettings() {
		// Returns null before init succeeds and again after term, even though the field still
		// holds the object from the earlier start.
		if (!_mediaTermInited) {
			return null;
		}

		return _audioSettings;
	}

	/**
	 * Gets audio notifier
	 * 
	 * @return audio notifier, or null if not initialized
	 */
	public AudioNotifier getAudioNotifier() {
		// Returns null before init succeeds and after term, although _audioNotifier keeps its
		// earlier value.
		if (!_mediaTermInited) {
			return null;
		}

		return _audioNotifier;
	}

	// /////////////////////// START: NATIVE INTERFACE ////////////////////

	private native int start(String traceDir, boolean traceOn);

	private native int stop();

	native public int getVersion();

	private native int setLocalIPAddr(int ipAddr);

	private native int getLastError();

	private native int getNumberOfEgressChannels(int groupID);

	private native int openEgressChannel(int[] args, short localPort,
			int[] matrixConfPartyID, int hearingConfPartyMask,
			int algorithmID, short keylen, short saltlen, byte[] key,
			byte[] salt);

	native public int getLastOpenEgressChannel();

	private native int closeEgressChannel(int groupID, int streamID, int codec);

	private native int getNumberOfIngressChannels(int groupID);

	/**
	 * Returns an int array, not a single code. Element 0 is the status and element 1 the value;
	 * mtOpenIngressChannel reads it in that order.
	 */
	private native int[] openIngressChannel(int[] args, short remotePort,
			boolean vadEnabled, int algorithmID, short keylen, short saltlen,
			byte[] key, byte[] salt);

	private native int closeIngressChannel(int groupID, int streamID, int codec);

	private native int openHootNHollerEgressChannel(int groupID, int streamID,
			int mediaPayloadType, int framePeriod, int multicastListenIp,
			short multicastPort, int numberOfChannels);

	private native int closeHootNHollerEgressChannel(int groupID, int streamID);

	private native int openHootNHollerIngressChannel(int groupID, int streamID,
			int mediaPayloadType, int msPacketSize, int multicastBroadcastIp,
			short multicastPort, boolean vadEnabled);

	private native int closeHootNHollerIngressChannel(int groupID, int streamID);

	native public int getNumMediaCapabilities();

	private native int getMediaCapabilitiesPayloadType(int index);

	private native int getMediaCapabilitiesMaxFramesPerPacket(int index);

	private native int useLowBandwidthCodecOnly(boolean enable);

	private native int getAudioCapabilities();

	private native int getVideoCapabilities();

	private native int getNumVideoCapabilities();

	native public int getCodecList(int type);

	native public int getPegs(int channel, int[] pegs);

	private native int startRinger(int ringMode, boolean ringOnce,
			int ringerNumber, String ringerFileName, int uData);

	private native int stopRinger();

	private native int initWaitForCompletedRing();

	private native Object waitForCompletedRing();

	private native int cancelWaitForCompletedRing();

	private native int startTone(int toneType, int toneDirection, int streamId,
			int backUpAudioPath);

	private native int startCustomTone(short nDescriptor, short[] cadence,
			short repeatCount, short[] yn_2, short[] coef, int toneDirection);

	private native int stopTone(int type, int nStreamId);

	private native int updateToneTable(int tone, short nDescriptor,
			short[] cadence, int repeatCount, short[] yn_2, short[] coef,
			short[] repeatCounts);

	private native int beepToneConfiguration(int tone, short nDescriptor,
			short[] cadence, int repeatCount, short[] yn_2, short[] coef,
			int onTime, int offTime, int beepCount);

	private native int setConfiguration(int configType, boolean enabled);

	private native int dtmfOn(int digit, int toneDirection);

	native public int dtmfOff();

	private native int dtmfBurst(int digit, int toneDirection, int duration);

	private native int getVolumeSteps(int audioType);

	private native int setVolume(int audioType, int volume);

	private native int setInputVolume(int volume);

	private native int setOutputVolume(int volume);

	private native int setRingerVolume(int volume);

	private native int getVolumeDefault(int audioType);

	private native int setVolumeDefault(int audioType);

	private native int mute(boolean enable);

	private native int setSideTone(boolean enable);

	private native int setAudioPath(int audioType, int channel, boolean enable);

	private native int setRingPath(int audioType);

	private native int channelMixOn(int channel, int channelMixType, int mixMask);

	private native int channelMixOff(int channel, int channelMixType,
			int mixMask);

	private native int vieoStart();

	private native int vieoStop();

	private native int vieoOutgoingMessage(int messageType, byte[] message);
	
	private native int reserveChannel(int groupID, int streamID,int channelType,short localPort);
	
	private native int releaseChannel (int groupID, int streamID,int channelType);	

	private native int setDtmfConfig(int ringMode);
	
	private native int setLocalIPPorts(int rtpPort, int rtcpPort);

	private native int setDeviceBandwidth(int deviceType, int bandwidth);

	private native boolean isMfgBitWidebandHandsetEnabled();
	
	private native int setG722CodecAdvertised(boolean enabled);

	private native int setISACCodecAdvertised(boolean enabled);
	
	// ///////////////// END: NATIVE INTERFACE ////////////////////

}
