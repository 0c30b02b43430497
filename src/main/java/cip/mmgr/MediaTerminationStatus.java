/*
 * Maps the integer return codes produced by the media termination layer to named constants, each
 * with a readable description. At class initialization every constant is registered in a map keyed
 * by its code. As a result, get turns a raw code into its constant in one lookup and yields null
 * for unknown codes. getStatusWithNullCheck wraps get for callers that want a constant back: it
 * logs the unmatched code and substitutes the status registered under
 * MediaTerminationErrors.MT_ERROR. toString returns the description rather than the constant name,
 * so logging a status prints its text.
 */
package cip.mmgr;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * MediaTerminationStatus An enumeration of all possible Media Termination return
 * values, as well as their description
 */
public enum MediaTerminationStatus {

	// TODO need to further differentiate errors here
	MT_STATUS_ERROR (-1, "Media Termination Error"), // Even though error code is
													// -1 below, this is generic
													// error catchall here
	
	MT_STATUS_OK(0, "Media Termination OK"),
	
	/**
	 * Codes from -2 downward continue the general failure range begun by MT_STATUS_ERROR. They are
	 * out of numeric order with the constants above, which has no effect because lookups go
	 * through the map and not declaration order.
	 */
	MT_STATUS_MEDIA_TERMINATION_NOT_STARTED(-2, "Media Termination not started"),
	MT_STATUS_UNABLE_TO_FIND_DRIVER(-3, "Media Termination unable to find device driver"),
	MT_STATUS_DRIVER_MEDIA_DLL_NOT_SAME_VER (-4, "Media Termination driver and dll versions not the same"),
	MT_STATUS_UNABLE_TO_UPDATE_DRIVER(-5, "Media Termination unable to update driver"),
	MT_STATUS_UNABLE_TO_START_DRIVER (-6, "Media Termination unable to start driver"),
	MT_STATUS_UNABLE_TO_STOP_DRIVER (-7, "Media Termination unable to stop driver"),
	MT_STATUS_UNABLE_TO_CREATE_EVENT (-8, "Media Termination unable to create event"),
	MT_STATUS_UNABLE_TO_CREATE_THREAD (-9, "Media Termination unable to create thread"),
	MT_STATUS_OPERATION_FAILED (-10, "Media Termination operation failed"),
	MT_STATUS_RINGER_CONFIGURATION_NOT_SET (-11, "Media Termination ringer configuration not set"),
	MT_STATUS_AUDIO_CONTROL_NOT_STARTED (-12, "Media Termination audio control not started"),
	MT_STATUS_DEVICE_TONE_OUT_OF_RANGE (-13, "Media Termination device tone out of range"),
	MT_STATUS_TONE_MIX_MODE_OUT_OF_RANGE (-14, "Media Termination tone mix mode (direction) out of range"),
	MT_STATUS_DTMF_DIGIT_OUT_OF_RANGE (-15, "Media Termination DTMF digit out of range"),
	MT_STATUS_SET_MIX_MODE_FAILED (-16, "Media Termination set mix mode failed"),
	MT_STATUS_SIDE_TOME_MODE_OUT_OF_RANGE (-17, "Media Termination sidetone mode out of range"),
	MT_STATUS_CHANNEL_OUT_OF_RANGE (-18, "Media Termination channel out of range"),
	MT_STATUS_UNABLE_TO_FIND_CHANNEL (-19, "Media Termination unable to find channel"),
	MT_STATUS_PARAMETERS_OUT_OF_RANGE (-20, "Media Termination parameters out of range"),
	MT_STATUS_CONFERENCE_CREATE_ERROR (-21, "Media Termination conference create failed"),
	MT_STATUS_UNABLE_TO_FIND_CONFERENCE (-22, "Media Termination unable to find conference"),
	MT_STATUS_UNABLE_TO_FIND_EGRESS_CHANNEL (-23, "Media Termination unable to find egress channel"),
	MT_STATUS_UNABLE_TO_FIND_INGRESS_CHANNEL (-24, "Media Termination unable to find ingress channel"),
	MT_STATUS_OUT_OF_FREE_EGRESS_CHANNELS (-25, "Media Termination out of free egress channels"),
	MT_STATUS_OUT_OF_FREE_INGRESS_CHANNELS (-26, "Media Termination out of free ingress channels"),
	MT_STATUS_UNABLE_TO_ADD_EGRESS_PARTY (-27, "Media Termination unable to add egress channel"),
	MT_STATUS_UNABLE_TO_ADD_INGRESS_PARTY (-28, "Media Termination unable to add ingress channel"),
	MT_STATUS_FILE_NOT_FOUND_IN_JAR_FILE (-29, "Media Termination requested file not found in jar file"),
	MT_STATUS_UNABLE_TO_OPEN_DRIVER (-30, "Media Termination Unable to open device driver"),
	MT_STATUS_UNABLE_TO_GET_MAIN_WIN_HANDLE (-31, "Media Termination Unable to get handle to main window"),
	
	/**
	 * The -100 block holds failures that their descriptions attribute to the ringer. Each
	 * subsystem block starts at its own multiple of -100, so codes added within a block stay
	 * distinct from other blocks as long as fewer than 100 are added.
	 */
	MT_STATUS_RO_UNABLE_TO_CREATE_EVENT (-100, "Media Termination ringer unable to create event"),
	MT_STATUS_RO_UNABLE_TO_CREATE_THREAD (-101, "Media Termination ringer unable to create thread"),
	MT_STATUS_RO_SELECTED_DEVICE_NOT_FOUND (-102, "Media Termination ringer selected device not found"),
	MT_STATUS_RO_UNABLE_TO_PROCESS_RING_OFF (-103, "Media Termination ringer unable to process ring off"),
	MT_STATUS_RO_OUT_OF_QUEUE_REQUESTS (-104, "Media Termination ringer out of queue request"),
	MT_STATUS_RO_LINE_OUT_OF_RANGE (-105, "Media Termination ringer line out of range"),
	MT_STATUS_RO_FILE_NOT_FOUND (-106, "Media Termination ringer file not found"),
	
	/**
	 * The -200 block holds failures that their descriptions attribute to audio control.
	 */
	MT_STATUS_AC_UNABLE_TO_CREATE_EVENT (-200, "Media Termination audio unable to create event"),
	MT_STATUS_AC_UNABLE_TO_CREATE_THREAD (-201, "Media Termination audio unable to create thread"),
	MT_STATUS_AC_SELECTED_DEVICE_NOT_FOUND (-202, "Media Termination audio selected device not found"),
	MT_STATUS_AC_ERROR_IN_ECHO_CANCEL_INIT (-203, "Media Termination audio error in echo cancel init"),
	
	/**
	 * The -300 block holds failures that their descriptions attribute to the mixer.
	 */
	MT_STATUS_MX_UNABLE_TO_CREATE_EVENT (-300, "Media Termination mixer unable to create event"),
	MT_STATUS_MX_UNABLE_TO_CREATE_THREAD (-301, "Media Termination mixer unable to create thread"),
	MT_STATUS_MX_UNABLE_TO_REGISTER_CLASS_NAME (-302, "Media Termination mixer error in register class name"),
	MT_STATUS_MX_UNABLE_TO_CREATE_WINDOW (-303, "Media Termination mixer error in create window"),

	/**
	 * Positive codes from 1000 are, per their descriptions, reported by the dsp process or by
	 * libmt while talking to it. They are separate from the negative ranges above, so sign alone
	 * separates these from the -1 to -303 codes.
	 */
	MT_STATUS_FATAL (1000, "catch-all non-fatal errors follow"),
	MT_STATUS_STOP (1001, "dsp process terminates by MediaTerminationStop (a normal exit)"), 
	MT_STATUS_ZSPISR (1002, "dsp process can not open a zsp driver"), 
	MT_STATUS_MAP (1003, "dsp process can not map to shared memeory between sp and dsp (mips)"), 
	MT_STATUS_TIMEOUT_DOOR_CALL (1004, "libmt timeouts in a door call, no response from dsp to a synchonous command"), 
	/**
	 * Codes 1005 to 1009 share one description, so toString cannot tell them apart. Compare the
	 * constants or their getCode values when the distinction matters.
	 */
	MT_STATUS_NO_SERVER (1005, "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)"), 
	MT_STATUS_CREATE_FIFO (1006, "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)"),
	MT_STATUS_OPEN_FIFO (1007, "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)"),
	MT_STATUS_CREATE_MQ (1008, "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)"),
	MT_STATUS_GET_MQ (1009, "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)"),
	MT_STATUS_NO_IPC_DOOR (1010, "libmt try to access dsp before MedeaTerminationStart sucessfully open IPC doors"), 

	MT_STATUS_ZSP_SELF_TEST_FAIL (1011, "zsp self test failure"),
	MT_STATUS_PACKET_READ_FAIL (1012, "failed to read packet"),
	MT_STATUS_TIMEOUT_ZSP (1013, "zsp timeout"),
	MT_STATUS_NO_TONE_RING (1014, "no tone ring"),
	MT_STATUS_NO_CRITICAL_RESOURCE (1015, "no critical resource"),
	
	MT_STATUS_NON_FATAL (1020, "catch-all non-fatal errors follow"),
	MT_STATUS_BAD_INPUT (1021, "dsp process detects Bad user input in a MT command"), 
	MT_STATUS_NOT_READY (1022, "Not Used Error"), 
	MT_STATUS_BAD_ORDER (1023, "out of order"), 
	MT_STATUS_READ_FILE_ERROR (1024, "libmt read file error (read response from dsp )"),
	MT_STATUS_DUPLICATE (1025, "dsp process determines another stream has been assigned with this channel already"), 
	MT_STATUS_NO_RESOURCE (1026, "dsp process determines no channels avaliable for a new stream"),
	MT_STATUS_NOT_OPENED (1027, "dsp process determines that libmt try to access/close a channel not opened before"), 
	MT_STATUS_NOT_RESERVED (1028, "dsp process determines that libmt try to release a non-reserved stream"), 
	MT_STATUS_BUSY_RESOURCE (1029, "resource is busy- e.g a) DTMF is playing for a digit b)a reserved channel still active"), 
	MT_STATUS_CHANNEL_LIMIT_EXCEEDED (1030, "channel limit exceeded"), 
	MT_STATUS_CODEC_TOO_COMPLEX (1031, "codec is too complexed, relative to the available cpu time budget"), 
	MT_STATUS_INVALID_CODEC (1032, "codec type is invalid or not same (forking is not possible)"),
	MT_STATUS_ENCODER_OR_DECODER_FAILED (1033, "failed to open an dsp encoder or decoder (e.g. out of memory) "),
	MT_STATUS_INVALID_DYNAMIC_PAYLOAD (1034, "invalid dynamic Payload"),
	
	// TODO these codes need to be matched up
	// not sure yet which have changed/no longer applicable  
	MT_STATUS_NO_PORT_SET (8001, "No port has been set for listening/sending."),
	/**
	 * Codes from 8001 up form another range with gaps, for example 8040 jumps to 8081 and 9011 to
	 * 9014. get returns null for a code that falls in a gap, and getStatusWithNullCheck then
	 * substitutes its fallback.
	 */
	MT_STATUS_INVALID_CHANNEL (8002, "Invalid channel number as function input."),
	MT_STATUS_NOT_SUPPORTED (8003, "This functionality is not included in this version."),
	MT_STATUS_INVALID_CODEC_INDEX (8004, "Invalid codec index value."),
	MT_STATUS_INVALID_PARAMETER (8005, "The input variable is outside the allowed range."),
	MT_STATUS_INVALID_PORT (8006, "The input port number is outside the allowed range."),
	MT_STATUS_INVALID_SEND_PAYLOAD_NAME (8007, "The send payload name is invalid."),
	MT_STATUS_INVALID_SEND_FREQUENCY (8008, "The send frequency is invalid."),
	MT_STATUS_INVALID_SEND_PAYLOAD_TYPE (8009, "The send payload type is invalid."),
	MT_STATUS_UNSUPPORTED_PACKET_SIZE (8010, "Unsupported packet size."),
	MT_STATUS_INVALID_PACKET_SIZE_CHANGE (8011, "Change of packet size during call is not supported."),
	MT_STATUS_ALREADY_LISTENING (8012, "Already listening on specified port."),
	MT_STATUS_CHANNEL_NOT_CREATED (8013, "The channel is not created yet."),
	MT_STATUS_MAX_CHANNELS_REACHED (8014, "Cannot start playout.  Maximum number of channels reached."),
	MT_STATUS_RECORD_BUFFER_FAILED (8015, "Failed to prepare header for recording buffer."),
	MT_STATUS_ADD_BUFFER_FAILED (8016, "Failed to add buffer for recording."),
	MT_STATUS_PLAYBACK_BUFFER_FAILED (8017, "Failed to prepare header for playback buffer."),
	MT_STATUS_ALREADY_SENDING (8018, "Already sending for the specified channel."),
	MT_STATUS_INVALID_IP (8019, "The input IP address is invalid."),
	MT_STATUS_ALREADY_PLAYING (8020, "The channel is already playing."),
	MT_STATUS_GET_VERSION_ERROR (8021, "The input buffer is too small to hold all version info."),
	MT_STATUS_INVALID_DTMF (8022, "The input DTMF tone number, length or level is invalid."),
	/**
	 * This constant carries the same text as MT_STATUS_INVALID_CHANNEL but has its own code, 8023
	 * against 8002. The two are therefore distinguishable only by constant or code, not by
	 * toString.
	 */
	MT_STATUS_INVALID_CHANNEL_SEND_CODEC (8023, "Invalid channel number as function input."),
	MT_STATUS_SET_RECEIVE_CODEC_FAILED (8024, "Setting a new payload type for receiving failed."),
	MT_STATUS_ENCRYPTION_NOT_INITIALIZED (8025, "Encryption has not been initialized."),
	MT_STATUS_GIPS_NOT_INTIALIZED (8026, "The VoiceEngine has not been initialized."),
	MT_STATUS_DTMF_TOO_EARLY (8027, "DTMF tones cannot be sent until the VoiceEngine has started sending media."),
	MT_STATUS_UNSUPPORTED_TRANSPORT (8028, "The requested transport is not supported."),
	MT_STATUS_UNSUPPORTED_FUNCTION (8029, "The internal functions are not supported."),
	MT_STATUS_STOP_SEND_FAILURE (8030, "Sound card failure."),
	MT_STATUS_SEND_INVALID_RATE (8031, "Rate is not valid."),
	MT_STATUS_RTP_CORRUPT (8032, "RTP packet seems to be corrupt."),
	MT_STATUS_GQOS_UNSUPPORTED (8033, "No GQoS support."),
	MT_STATUS_TIMESTAMP_OUT_OF_SEQUENCE (8034, "Incoming timestamp parameter is out of sequence."),
	MT_STATUS_RECEIVE_PACKET_TIMEOUT (8035, "No packet received during the time specified."),
	MT_STATUS_DTMF_ONGOING (8036, "Previous DTMF tone is still ongoing. Wait 100ms and try again."),
	MT_STATUS_EXPIRY_INCORRECT (8037, "Incorrect expiry date."),
	MT_STATUS_INVALID_STOP_LISTEN (8038, "Cannot stop listening when sending."),
	MT_STATUS_IPV6_FAILED (8039, "Enabling IPv6 failed."),
	MT_STATUS_STEREO_UNSUPPORTED (8040, "No stereo support."),
	MT_STATUS_FIREWALL_TRAVERSAL_ALREADY_ENABLED (8081, "Firewall traversal already enabled."),
	MT_STATUS_PACKET_RECEIPT_RESTARTED (8082, "Packet received again after packet timeout."),
	MT_STATUS_GET_INFO_ERROR (8083, "Not all info could be retrieved.  The buffer size is too small."),
	MT_STATUS_SET_SEND_CODEC_FAILED (8084, "Send codec could not be set."),
	MT_STATUS_GET_SEND_CODEC_FAILED (8085, "Error getting codec information."),
	MT_STATUS_GET_STATS_FAILED (8087, "Error getting statistics."),
	MT_STATUS_GET_CPU_LOAD_FAILED (8089, "Error getting CPU load.  Application is not running in administrator mode."),
	MT_STATUS_SAMPLE_FREQ_ERROR (8092, "Error setting or getting sampling frequency.  Incorrect input value."),
	/**
	 * The 9001 to 9014 block covers failures that the descriptions tie to sockets, sound card
	 * levels, echo handling and stream settings.
	 */
	MT_STATUS_SET_REC_PORT_FAILURE (9001, "Cannot bind the socket for receiving RTCP packets.  Network card hardware/software problem."),
	MT_STATUS_SET_MIC_VOLUME_FAILURE (9002, "Cannot set microphone level.  Sound card problem."),
	MT_STATUS_SET_SPEAKER_VOLUME_FAILURE (9003, "Cannot set speaker volume.  Sound card problem."),
	MT_STATUS_INIT_CAPTURE_FAILURE (9004, "Cannot access sound card to change or retrieve recording level.  Sound card problem."),
	MT_STATUS_INIT_VOLUME_FAILURE (9005, "Cannot access sound card to change or retrieve speaker volume.  Sound card problem."),
	MT_STATUS_RETRIEVE_SPEAKER_VOLUME_FAILURE (9006, "Cannot retrieve speaker volume.  Sound card failure."),
	MT_STATUS_RTCP_THREAD_FAILURE_TXT (9007, "Cannot create thread for receiving RTCP packets."),
	MT_STATUS_AEC_FAILURE (9008, "Cannot initialize AEC."),
	MT_STATUS_AES_FAILURE (9009, "Cannot initialize AES."),
	MT_STATUS_SET_TOS_FAILED (9010, "Cannot set TOS for outgoing stream. Everything else will work.  Forgot to set registry key?"),
	MT_STATUS_VQMON_FAILED (9011, "Vqmon call fails enabled.  Faulty parameters."),
	MT_STATUS_SRTP_ERROR (9014, "SRTP error."),
	/**
	 * The 10001 to 10021 block covers sound card, socket and library-level failures. 10019 and
	 * 10020 are absent, so get returns null for them.
	 */
	MT_STATUS_START_PLAYOUT_ERROR (10001, "Undefined sound card error.  Sound card problem."),
	MT_STATUS_START_SEND_ERROR (10002, "Cannot open sound card for recording.  Sound card problem."),
	MT_STATUS_SOCKET_BIND_ERROR (10003, "Cannot bind the socket for receiving RTP packets.  Network card hardware/software problem."),
	MT_STATUS_INVALID_SOUND_CARD_HANDLE (10004, "Write to sound card failed (invalid handle).  Sound card problem."),
	MT_STATUS_SOUND_CARD_DRIVER_ERROR (10005, "Write to sound card failed (no driver).  Sound card problem."),
	MT_STATUS_SOUND_CARD_MEMORY_ERROR (10006, "Write to sound card failed (no memory).  Sound card problem."),
	MT_STATUS_SOUND_CARD_WRITE_ERROR (10007, "Write to sound card failed (header not prepared).  Sound card problem."),
	MT_STATUS_STILL_PLAYING_ERROR (10008, "Write to sound card failed (still playing).  Sound card problem."),
	MT_STATUS_WRITE_UNDEFINED_ERROR (10009, "Write to sound card failed (undefined error).  Sound card problem."),
	MT_STATUS_READ_UNDEFINED_ERROR (10010, "Read from sound card failed (undefined error).  Sound card problem."),
	MT_STATUS_LISTEN_THREAD_ERROR (10011, "Cannot create thread for receiving RTP packets.  Network card hardware/software problem."),
	MT_STATUS_GENERIC_RECORDING_ERROR (10012, "Cannot start recording from sound card.  Sound card problem."),
	MT_STATUS_GENERIC_PLAYBACK_ERROR (10013, "Cannot open sound card for play back.  Sound card problem."),
	MT_STATUS_WINSOCK_ERROR (10014, "Cannot start up windows sockets.  Winsock 2 is not supported."),
	MT_STATUS_SEND_BIND_ERROR (10015, "Cannot bind the socket for sending RTP packets.  Network card hardware/software problem or port number has not been specified."),
	MT_STATUS_FILE_READ_ERROR (10016, "This is not a valid file, or the file cannot be opened for reading.  The file does not exist, or is locked by another application."),
	MT_STATUS_GIPS_EXPIRED (10017, "This is a limited term library that has expired."),
	MT_STATUS_GIPS_NEEDS_AUTH (10018, "You must first call GIPSVE_GIPSVE_Authenticate with a valid password."),
	MT_STATUS_BAD_ARGUMENTS (10021, "Bad arguments."),
	/**
	 * The lone semicolon ends the constant list. The trailing comma before it is legal Java, so
	 * constants can be appended above without editing this line.
	 */
	;

	/**
	 * Keyed by the boxed code, with each constant put once, so with unique codes the map holds one
	 * entry per constant. If two constants ever shared a code, put would keep the one declared
	 * later, and get could never return the earlier one.
	 */
	private static final Map<Integer, MediaTerminationStatus> lookup = new HashMap<Integer, MediaTerminationStatus>();
	static {
		// Runs only after every constant has been constructed, because enum constants are
		// initialized before the other static members. EnumSet.allOf iterates in declaration
		// order.
		for (MediaTerminationStatus s : EnumSet
				.allOf(MediaTerminationStatus.class)) {
			lookup.put(s.getCode(), s);
		}
	}

	/**
	 * Used only by getStatusWithNullCheck, which logs at info level when a code has no matching
	 * constant.
	 */
	private static final Logger LOGGER = Logger.getLogger("MT (C++)");

	/**
	 * Assigned only by the constructor and never changed afterwards, so each constant's code and
	 * text stay fixed for the life of the class.
	 */
	private int _code;
	private String _text;

	private MediaTerminationStatus(int code, String text) {
		_code = code;
		_text = text;
	}

	/**
	 * Returns the integer that get maps back to this constant. For example, MT_STATUS_OK.getCode()
	 * is 0, and get(0) returns MT_STATUS_OK.
	 */
	public int getCode() {
		return _code;
	}

	/**
	 * Plain map lookup with the int autoboxed. An unmapped code such as 1016 returns null rather
	 * than throwing, so callers must handle null or use getStatusWithNullCheck.
	 */
	public static MediaTerminationStatus get(int code) {
		return lookup.get(code);
	}

	/**
	 * A code with no constant, for example 1016, is logged with its value and replaced by
	 * get(MediaTerminationErrors.MT_ERROR). The result is null only if that fallback code has no
	 * constant either.
	 */
	public static MediaTerminationStatus getStatusWithNullCheck(int retCode) {
		MediaTerminationStatus status = MediaTerminationStatus.get(retCode);
		if (null == status) {
			LOGGER.info("status returned did not match error code " + retCode);
			status = MediaTerminationStatus.get(MediaTerminationErrors.MT_ERROR);
		}
		return status;
	}

	/**
	 * Returns the description instead of the enum name, so concatenation and logging show text
	 * such as "Media Termination OK". Use name() when the identifier itself is needed.
	 */
	@Override
	public String toString() {
		return _text;
	}
}
