/*
 * Defines the result codes of the media termination layer as package-private int constants, and
 * for most of them a String message paired by name, X with X_TXT. The ints fall into disjoint
 * numeric bands: 0 for success, negative values for general (-1 to -31), ringer (-100s), audio
 * control (-200s) and mixer (-300s) failures, and positive bands starting at 1000, 8001, 9001 and
 * 10001 for system, voice engine, device and driver failures. Nothing in the class links a number
 * to its text except the shared name. The class keeps no state and declares no methods.
 */
package cip.mmgr;

/**
 * Turns off unused-member warnings for every field of the class, so constants that the package
 * never reads compile without warnings; it has no effect at run time.
 */
@SuppressWarnings("unused")
public final class MediaTerminationErrors {

    /**
     * Private and the only constructor, so together with the final modifier on the class no
     * instance or subclass can exist; the type only holds static constants, which classes inside
     * cip.mmgr read as MediaTerminationErrors.NAME.
     */
    private MediaTerminationErrors() {}

    // General error codes that are all negative
    static final int MT_ERROR = -1;
    /**
     * Zero is the only success value here; every other int, negative or positive, is defined as an
     * error or status code, so success must be tested as equality with 0. A check such as code >=
     * 0 would let every value in the positive bands from 1000 upward pass as success.
     */
    static final int MT_OK = 0;
    /**
     * The general band is contiguous from -1 down to -31, with MT_ERROR at -1 directly beside
     * MT_OK. Each of these ints is a compile-time constant, so the compiler copies its value into
     * every class that reads it; renumbering one means recompiling those classes as well, or they
     * keep using the old value.
     */
    static final int MT_MEDIA_TERMINATION_NOT_STARTED = -2;
    static final int MT_UNABLE_TO_FIND_DRIVER = -3;
    static final int MT_DRIVER_MEDIA_DLL_NOT_SAME_VER = -4;
    static final int MT_UNABLE_TO_UPDATE_DRIVER = -5;
    static final int MT_UNABLE_TO_START_DRIVER = -6;
    static final int MT_UNABLE_TO_STOP_DRIVER = -7;
    /**
     * The event and thread creation failures, -8 and -9 here, recur in each subsystem band as
     * -100/-101 for the ringer, -200/-201 for audio control and -300/-301 for the mixer, so the
     * same kind of failure is told apart only by its hundreds position.
     */
    static final int MT_UNABLE_TO_CREATE_EVENT = -8;
    static final int MT_UNABLE_TO_CREATE_THREAD = -9;
    static final int MT_OPERATION_FAILED = -10;
    static final int MT_RINGER_CONFIGURATION_NOT_SET = -11;
    static final int MT_AUDIO_CONTROL_NOT_STARTED = -12;
    /**
     * The band holds five specific out-of-range values: device tone -13, tone mix mode -14, digit
     * -15, sidetone mode -17 and channel -18. It also holds the general MT_PARAMETERS_OUT_OF_RANGE
     * at -20. The -16 between them reports a failed attempt to set the mix mode, not a range
     * check.
     */
    static final int MT_DEVICE_TONE_OUT_OF_RANGE = -13;
    static final int MT_TONE_MIX_MODE_OUT_OF_RANGE = -14;
    static final int MT_DTFM_DIGIT_OUT_OF_RANGE = -15;
    static final int MT_SET_MIX_MODE_FAILED = -16;
    static final int MT_SIDE_TOME_MODE_OUT_OF_RANGE = -17;
    static final int MT_CHANNEL_OUT_OF_RANGE = -18;
    /**
     * The lookup failures -19, -22, -23 and -24 say what could not be found: a channel, a
     * conference, or a channel in one direction.
     */
    static final int MT_UNABLE_TO_FIND_CHANNEL = -19;
    static final int MT_PARAMETERS_OUT_OF_RANGE = -20;
    static final int MT_CONFERENCE_CREATE_ERROR = -21;
    static final int MT_UNABLE_TO_FIND_CONFERENCE = -22;
    /**
     * Egress and ingress variants come in adjacent pairs, egress first: -23/-24 for finding a
     * channel, -25/-26 for running out of free channels and -27/-28 for adding a party. In each
     * pair the odd value is egress and the even one ingress.
     */
    static final int MT_UNABLE_TO_FIND_EGRESS_CHANNEL = -23;
    static final int MT_UNABLE_TO_FIND_INGRESS_CHANNEL = -24;
    static final int MT_OUT_OF_FREE_EGRESS_CHANNELS = -25;
    static final int MT_OUT_OF_FREE_INGRESS_CHANNELS = -26;
    static final int MT_UNABLE_TO_ADD_EGRESS_PARTY = -27;
    static final int MT_UNABLE_TO_ADD_INGRESS_PARTY = -28;
    /**
     * -29 concerns a file inside a jar, while the ringer band has its own file-not-found at -106,
     * so the two missing-file cases can be told apart by code.
     */
    static final int MT_FILE_NOT_FOUND_IN_JAR_FILE = -29;
    static final int MT_UNABLE_TO_OPEN_DRIVER = -30;
    /**
     * The general band ends at -31 and the next assigned negative value is -100, so -32 to -99 are
     * unassigned in this class and new general codes placed there would not overlap the ringer
     * band.
     */
    static final int MT_UNABLE_TO_GET_MAIN_WIN_HANDLE = -31;

    // Ringer error return codes
    static final int RO_UNABLE_TO_CREATE_EVENT = -100;
    /**
     * Ringer codes are contiguous from -100 to -106. -102, like audio control's -202, reports that
     * the selected device was not found; only the band separates the two.
     */
    static final int RO_UNABLE_TO_CREATE_THREAD = -101;
    static final int RO_SELECTED_DEVICE_NOT_FOUND = -102;
    static final int RO_UNABLE_TO_PROCESS_RING_OFF = -103;
    static final int RO_OUT_OF_QUEUE_REQUESTS = -104;
    static final int RO_LINE_OUT_OF_RANGE = -105;
    static final int RO_FILE_NOT_FOUND = -106;

    // Audio control error return codes
    static final int AC_UNABLE_TO_CREATE_EVENT = -200;
    /**
     * Audio control uses -200 to -203; -203, the echo cancel initialization failure, has no
     * counterpart in the other bands.
     */
    static final int AC_UNABLE_TO_CREATE_THREAD = -201;
    static final int AC_SELECTED_DEVICE_NOT_FOUND = -202;
    static final int AC_ERROR_IN_ECHO_CANCEL_INIT = -203;

    // Mixer error return codes
    static final int MX_UNABLE_TO_CREATE_EVENT = -300;
    /**
     * Mixer codes -300 to -303 are the lowest values in the class; -302 and -303, class name
     * registration and window creation, appear only in this band.
     */
    static final int MX_UNABLE_TO_CREATE_THREAD = -301;
    static final int MX_UNABLE_TO_REGISTER_CLASS_NAME = -302;
    static final int MX_UNABLE_TO_CREATE_WINDOW = -303;


    // System-level error return codes
    static final int MT_FATAL = 1000;
    /**
     * System-level codes run contiguously from 1000 to 1015, and the next group starts at 1020, so
     * 1016 to 1019 are unassigned. All of these values are positive, which is why a sign test
     * cannot separate them from success.
     */
    static final int MT_STOP = 1001;
    static final int MT_ZSPISR = 1002;
    static final int MT_MAP = 1003;
    /**
     * According to their message texts, 1004 and 1010 both concern door calls between libmt and
     * the dsp process: a synchronous call that got no response in time, and an access attempted
     * before the doors were opened.
     */
    static final int MT_TIMEOUT_DOOR_CALL = 1004;
    static final int MT_NO_SERVER = 1005;
    static final int MT_CREATE_FIFO = 1006;
    static final int MT_OPEN_FIFO = 1007;
    static final int MT_CREATE_MQ = 1008;
    static final int MT_GET_MQ = 1009;
    static final int MT_NO_IPC_DOOR = 1010;
    static final int MT_ZSP_SELF_TEST_FAIL = 1011;
    static final int MT_PACKET_READ_FAIL = 1012;
    static final int MT_TIMEOUT_ZSP = 1013;
    static final int MT_NO_TONE_RING = 1014;
    static final int MT_NO_CRITICAL_RESOURCE = 1015;

    // An channel operation has failed, but the failure isn't fatal
    static final int MT_NON_FATAL = 1020;
    // Bad input from the host
    static final int MT_BAD_INPUT = 1021;
    // not used
    static final int MT_NOT_READY = 1022;
    // out of order, a state transfer error
    static final int MT_BAD_ORDER = 1023;
    // file reading error
    static final int MT_READ_FILE_ERROR = 1024;
    // duplicate assignment
    static final int MT_DUPLICATE = 1025;
    // No channels available for a new stream
    static final int MT_NO_RESOURCE = 1026;
    // The host tried to access a channel not opened
    static final int MT_NOT_OPENED = 1027;
    // The host tried to release Non reserved resource
    static final int MT_NOT_RESERVED = 1028;
    // resource is busy
    static final int MT_BUSY_RESOURCE = 1029;
    // channel limit exceeded
    static final int MT_CHANNEL_LIMIT_EXCEEDED = 1030;
    // codec is too complexed
    static final int MT_CODEC_TOO_COMPLEX = 1031;
    // invalid codec
    static final int MT_INVALID_CODEC = 1032;
    // dsp encoder/decoder failed
    static final int MT_ENCODER_OR_DECODER_FAILED = 1033;
    // The given payload for dynamic payload was invalid
    static final int MT_INVALID_DYNAMIC_PAYLOAD = 1034;


    // Voice Engine Error Codes
    // No port set
    static final int MT_NO_PORT_SET = 8001;
    // Invalid channel number
    static final int MT_INVALID_CHANNEL = 8002;
    // Functionality not supported
    static final int MT_NOT_SUPPORTED = 8003;
    // Invalid codec index
    static final int MT_INVALID_CODEC_INDEX = 8004;
    // Parameter outside the allowed range
    static final int MT_INVALID_PARAMETER = 8005;
    // Invalid port number
    static final int MT_INVALID_PORT = 8006;
    // Invalid payload name
    static final int MT_INVALID_SEND_PAYLOAD_NAME = 8007;
    // Invalid sampling frequency
    static final int MT_INVALID_SEND_FREQUENCY = 8008;
    // Invalid Payload Type
    static final int MT_INVALID_SEND_PAYLOAD_TYPE = 8009;
    // Invalid Packet Size
    static final int MT_UNSUPPORTED_PACKET_SIZE = 8010;
    // Cannot change packet size
    static final int MT_INVALID_PACKET_SIZE_CHANGE = 8011;
    // Already listening
    static final int MT_ALREADY_LISTENING = 8012;
    // Channel not created yet
    static final int MT_CHANNEL_NOT_CREATED = 8013;
    // Too many channels
    static final int MT_MAX_CHANNELS_REACHED = 8014;
    // Failed to build buffer to prepare
    static final int MT_RECORD_BUFFER_FAILED = 8015;
    // Failed to add buffer for recording
    static final int MT_ADD_BUFFER_FAILED = 8016;
    // Failed to build playback buffer
    static final int MT_PLAYBACK_BUFFER_FAILED = 8017;
    // Already sending
    static final int MT_ALREADY_SENDING = 8018;
    // Invalid IP address
    static final int MT_INVALID_IP = 8019;
    // Playback started already
    static final int MT_ALREADY_PLAYING = 8020;
    // Failed to get version
    static final int MT_GET_VERSION_ERROR = 8021;
    // Invalid DTMF input
    static final int MT_INVALID_DTMF = 8022;
    // Invalid send codec for channel
    static final int MT_INVALID_CHANNEL_SEND_CODEC = 8023;
    // Failed to set receive codec
    static final int MT_SET_RECEIVE_CODEC_FAILED = 8024;
    // Encryption environment not initialized
    static final int MT_ENCRYPTION_NOT_INITIALIZED = 8025;
    // This system has not been initialized
    static final int MT_GIPS_NOT_INTIALIZED = 8026;
    // Cannot send without starting to send
    static final int MT_DTMF_TOO_EARLY = 8027;
    // Specific transport preference is not supported
    static final int MT_UNSUPPORTED_TRANSPORT = 8028;
    // Something's not supported in internal functions
    static final int MT_UNSUPPORTED_FUNCTION = 8029;
    // Unknown problem stopping send
    static final int MT_STOP_SEND_FAILURE = 8030;
    // Rate is not valid
    static final int MT_SEND_INVALID_RATE = 8031;
    // RTP packet seems corrupt
    static final int MT_RTP_CORRUPT = 8032;
    // GQoS not supported
    static final int MT_GQOS_UNSUPPORTED = 8033;
    // Out of sequence incoming received RTP packets
    static final int MT_TIMESTAMP_OUT_OF_SEQUENCE = 8034;
    // Packet arrival timeouts
    static final int MT_RECEIVE_PACKET_TIMEOUT = 8035;
    // DTMF is on going, wait 100ms and try again
    static final int MT_DTMF_ONGOING = 8036;
    // Incorrect expiry date
    static final int MT_EXPIRY_INCORRECT = 8037;
    // Cannot stop listening when sending
    static final int MT_INVALID_STOP_LISTEN = 8038;
    // Enabling IPv6 failed
    static final int MT_IPV6_FAILED = 8039;
    // Stereo not supported
    static final int MT_STEREO_UNSUPPORTED = 8040;
    // Firewall traversal already enabled
    static final int MT_FIREWALL_TRAVERSAL_ALREADY_ENABLED = 8081;
    // Packet received again after packet timeout 
    static final int MT_PACKET_RECEIPT_RESTARTED = 8082;
    // Not all info could be retrieved 
    static final int MT_GET_INFO_ERROR = 8083;
    // Send codec could not be set 
    static final int MT_SET_SEND_CODEC_FAILED = 8084;
    // Error getting codec info 
    static final int MT_GET_SEND_CODEC_FAILED = 8085;
    // Error getting statistics 
    static final int MT_GET_STATS_FAILED = 8087;
    // Error getting CPU load 
    static final int MT_GET_CPU_LOAD_FAILED = 8089;
    // Error setting or getting sampling frequency 
    static final int MT_SAMPLE_FREQ_ERROR = 8092;


    // Device Related Error Code
    // cannot bind the socket for receiving RTCP packets
    static final int MT_SET_REC_PORT_FAILURE = 9001;
    // failed to set the microphone level
    static final int MT_SET_MIC_VOLUME_FAILURE = 9002;
    // failed to set the speaker volume
    static final int MT_SET_SPEAKER_VOLUME_FAILURE = 9003;
    // failed to initialize the recording level/source 
    static final int MT_INIT_CAPTURE_FAILURE = 9004;
    // failed to initialize the playback volume/source 
    static final int MT_INIT_VOLUME_FAILURE = 9005;
    // failure in getting back the speaker volume 
    static final int MT_RETRIEVE_SPEAKER_VOLUME_FAILURE = 9006;
    // failed to create an RTCP thread 
    static final int MT_RTCP_THREAD_FAILURE = 9007;
    // aec initialization failed 
    static final int MT_AEC_FAILURE = 9008;
    // aes initialization failed
    static final int MT_AES_FAILURE = 9009;
    // failure in setting tos value on the socket
    static final int MT_SET_TOS_FAILED = 9010;
    // vqmon call failed
    static final int MT_VQMON_FAILED = 9011;

    // srtp error
    static final int MT_SRTP_ERROR = 9014;

    // Driver Error Code
    static final int MT_START_PLAYOUT_ERROR = 10001;
    /**
     * Driver codes are contiguous from 10001 to 10018, then jump to 10021 for MT_BAD_ARGUMENTS, so
     * 10019 and 10020 are unassigned. Like the 8001 and 9001 bands, this one starts one past a
     * round thousand, while the system band starts at 1000 itself.
     */
    static final int MT_START_SEND_ERROR = 10002;
    static final int MT_SOCKET_BIND_ERROR = 10003;
    static final int MT_INVALID_SOUND_CARD_HANDLE = 10004;
    /**
     * According to their texts, 10004 to 10009 all describe a failed write to the sound card and
     * differ only in the cause given: invalid handle, no driver, no memory, unprepared header,
     * still playing or undefined. 10010 is the read-side counterpart of 10009.
     */
    static final int MT_SOUND_CARD_DRIVER_ERROR = 10005;
    static final int MT_SOUND_CARD_MEMORY_ERROR = 10006;
    static final int MT_SOUND_CARD_WRITE_ERROR = 10007;
    static final int MT_STILL_PLAYING_ERROR = 10008;
    static final int MT_WRITE_UNDEFINED_ERROR = 10009;
    static final int MT_READ_UNDEFINED_ERROR = 10010;
    static final int MT_LISTEN_THREAD_ERROR = 10011;
    static final int MT_GENERIC_RECORDING_ERROR = 10012;
    static final int MT_GENERIC_PLAYBACK_ERROR = 10013;
    static final int MT_WINSOCK_ERROR = 10014;
    /**
     * 10003 and 10015 are both socket bind failures, for receiving and for sending RTP packets
     * according to their texts, so the code tells which direction's port could not be bound; 9001
     * covers the RTCP receive socket.
     */
    static final int MT_SEND_BIND_ERROR = 10015;
    static final int MT_FILE_READ_ERROR = 10016;
    static final int MT_GIPS_EXPIRED = 10017;
    static final int MT_GIPS_NEEDS_AUTH = 10018;
    static final int MT_BAD_ARGUMENTS = 10021;

    /**
     * The message strings follow, grouped in the same bands as the ints and matched to them only
     * by name plus the _TXT suffix. They are compile-time constants too, so an edited message
     * reaches a class that reads it only after that class is recompiled.
     */
    static final String MT_ERROR_TXT = "Media Termination Error";
    /**
     * Every general-band value from -31 to 0, success included, has a message here, and each of
     * these messages begins with "Media Termination".
     */
    static final String MT_OK_TXT = "Media Termination OK";
    static final String MT_MEDIA_TERMINATION_NOT_STARTED_TXT = "Media Termination not started";
    static final String MT_UNABLE_TO_FIND_DRIVER_TXT = "Media Termination unable to find device driver";
    static final String MT_DRIVER_MEDIA_DLL_NOT_SAME_VER_TXT = "Media Termination driver and dll versions not the same";
    static final String MT_UNABLE_TO_UPDATE_DRIVER_TXT = "Media Termination unable to update driver";
    static final String MT_UNABLE_TO_START_DRIVER_TXT = "Media Termination unable to start driver";
    static final String MT_UNABLE_TO_STOP_DRIVER_TXT = "Media Termination unable to stop driver";
    static final String MT_UNABLE_TO_CREATE_EVENT_TXT = "Media Termination unable to create event";
    static final String MT_UNABLE_TO_CREATE_THREAD_TXT = "Media Termination unable to create thread";
    static final String MT_OPERATION_FAILED_TXT = "Media Termination operation failed";
    static final String MT_RINGER_CONFIGURATION_NOT_SET_TXT = "Media Termination ringer configuration not set";
    static final String MT_AUDIO_CONTROL_NOT_STARTED_TXT = "Media Termination audio control not started";
    static final String MT_DEVICE_TONE_OUT_OF_RANGE_TXT = "Media Termination device tone out of range";
    static final String MT_TONE_MIX_MODE_OUT_OF_RANGE_TXT = "Media Termination tone mix mode (direction) out of range";
    static final String MT_DTFM_DIGIT_OUT_OF_RANGE_TXT = "Media Termination DTMF digit out of range";
    static final String MT_SET_MIX_MODE_FAILED_TXT = "Media Termination set mix mode failed";
    static final String MT_SIDE_TOME_MODE_OUT_OF_RANGE_TXT = "Media Termination sidetone mode out of range";
    static final String MT_CHANNEL_OUT_OF_RANGE_TXT = "Media Termination channel out of range";
    static final String MT_UNABLE_TO_FIND_CHANNEL_TXT = "Media Termination unable to find channel";
    static final String MT_PARAMETERS_OUT_OF_RANGE_TXT = "Media Termination parameters out of range";
    static final String MT_CONFERENCE_CREATE_ERROR_TXT = "Media Termination conference create failed";
    static final String MT_UNABLE_TO_FIND_CONFERENCE_TXT = "Media Termination unable to find conference";
    static final String MT_UNABLE_TO_FIND_EGRESS_CHANNEL_TXT = "Media Termination unable to find egress channel";
    static final String MT_UNABLE_TO_FIND_INGRESS_CHANNEL_TXT = "Media Termination unable to find ingress channel";
    static final String MT_OUT_OF_FREE_EGRESS_CHANNELS_TXT = "Media Termination out of free egress channels";
    static final String MT_OUT_OF_FREE_INGRESS_CHANNELS_TXT = "Media Termination out of free ingress channels";
    static final String MT_UNABLE_TO_ADD_EGRESS_PARTY_TXT = "Media Termination unable to add egress channel";
    static final String MT_UNABLE_TO_ADD_INGRESS_PARTY_TXT = "Media Termination unable to add ingress channel";
    static final String MT_FILE_NOT_FOUND_IN_JAR_FILE_TXT = "Media Termination requested file not found in jar file";
    static final String MT_UNABLE_TO_OPEN_DRIVER_TXT = "Media Termination Unable to open device driver";
    static final String MT_UNABLE_TO_GET_MAIN_WIN_HANDLE_TXT = "Media Termination Unable to get handle to main window";

    // Ringer error return codes
    static final String RO_UNABLE_TO_CREATE_EVENT_TXT = "Media Termination ringer unable to create event";
    /**
     * Ringer, audio control and mixer messages each begin with "Media Termination" followed by
     * ringer, audio or mixer, so the text names the subsystem just as the numeric band does.
     */
    static final String RO_UNABLE_TO_CREATE_THREAD_TXT = "Media Termination ringer unable to create thread";
    static final String RO_SELECTED_DEVICE_NOT_FOUND_TXT = "Media Termination ringer selected device not found";
    static final String RO_UNABLE_TO_PROCESS_RING_OFF_TXT = "Media Termination ringer unable to process ring off";
    static final String RO_OUT_OF_QUEUE_REQUESTS_TXT = "Media Termination ringer out of queue request";
    static final String RO_LINE_OUT_OF_RANGE_TXT = "Media Termination ringer line out of range";
    static final String RO_FILE_NOT_FOUND_TXT = "Media Termination ringer file not found";

    // Audio control error return codes
    static final String AC_UNABLE_TO_CREATE_EVENT_TXT = "Media Termination audio unable to create event";
    static final String AC_UNABLE_TO_CREATE_THREAD_TXT = "Media Termination audio unable to create thread";
    static final String AC_SELECTED_DEVICE_NOT_FOUND_TXT = "Media Termination audio selected device not found";
    static final String AC_ERROR_IN_ECHO_CANCEL_INIT_TXT = "Media Termination audio error in echo cancel init";

    // Mixer error return codes
    static final String MX_UNABLE_TO_CREATE_EVENT_TXT = "Media Termination mixer unable to create event";
    static final String MX_UNABLE_TO_CREATE_THREAD_TXT = "Media Termination mixer unable to create thread";
    static final String MX_UNABLE_TO_REGISTER_CLASS_NAME_TXT = "Media Termination mixer error in register class name";
    static final String MX_UNABLE_TO_CREATE_WINDOW_TXT = "Media Termination mixer error in create window";


    // System-level error strings
    static final String MT_FATAL_TXT = "catch-all non-fatal errors follow";
    /**
     * According to its text, 1001 reports a normal termination of the dsp process rather than a
     * failure, even though it lies in the positive band beside the failure codes from 1002 onward.
     */
    static final String MT_STOP_TXT = "dsp process terminates by MediaTerminationStop (a normal exit)";
    static final String MT_ZSPISR_TXT = "dsp process can not open a zsp driver";
    static final String MT_MAP_TXT = "dsp process can not map to shared memeory between sp and dsp (mips)";
    static final String MT_TIMEOUT_DOOR_CALL_TXT = "libmt timeouts in a door call, no response from dsp to a synchonous command";
    static final String MT_NO_SERVER_TXT = "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)";
    static final String MT_CREATE_FIFO_TXT = "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)";
    static final String MT_OPEN_FIFO_TXT = "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)";
    static final String MT_CREATE_MQ_TXT = "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)";
    static final String MT_GET_MQ_TXT = "IPC door open error, a MedeaTerminationStart error (in either libmt or dsp process)";
    static final String MT_NO_IPC_DOOR_TXT = "libmt try to access dsp before MedeaTerminationStart sucessfully open IPC doors";
    static final String MT_NON_FATAL_TXT = "catch-all non-fatal errors follow";
    /**
     * Each code from 1020 to 1034 has a message. The texts are mostly lower-case phrases, and
     * several of them say which side detected the problem, the dsp process or libmt.
     */
    static final String MT_BAD_INPUT_TXT = "dsp process detects Bad user input in a MT command";
    static final String MT_NOT_READY_TXT = "Not Used Error";
    static final String MT_BAD_ORDER_TXT = "out of order";
    static final String MT_READ_FILE_ERROR_TXT = "libmt read file error (read response from dsp )";
    static final String MT_DUPLICATE_TXT = "dsp process determines another stream has been assigned with this channel already";
    static final String MT_NO_RESOURCE_TXT = "dsp process determines no channels avaliable for a new stream";
    static final String MT_NOT_OPENED_TXT = "dsp process determines that libmt try to access/close a channel not opened before";
    static final String MT_NOT_RESERVED_TXT = "dsp process determines that libmt try to release a non-reserved stream";
    /**
     * The busy text gives two example causes, so 1029 can stand for either a digit tone still
     * playing or a reserved channel that is still active.
     */
    static final String MT_BUSY_RESOURCE_TXT = "resource is busy- e.g a) DTMF is playing for a digit b)a reserved channel still active";
    static final String MT_CHANNEL_LIMIT_EXCEEDED_TXT = "channel limit exceeded";
    static final String MT_CODEC_TOO_COMPLEX_TXT = "codec is too complexed, relative to the available cpu time budget";
    static final String MT_INVALID_CODEC_TXT = "codec type is invalid or not same (forking is not possible)";
    static final String MT_ENCODER_OR_DECODER_FAILED_TXT = "failed to open an dsp encoder or decoder (e.g. out of memory) ";
    static final String MT_INVALID_DYNAMIC_PAYLOAD_TXT = "invalid dynamic Payload";

    // Voice Engine Error Strings
    static final String MT_NO_PORT_SET_TXT = "No port has been set for listening/sending.";
    /**
     * The voice engine messages start here. Unlike the system band, they are written as full
     * sentences ending in a period.
     */
    static final String MT_INVALID_CHANNEL_TXT = "Invalid channel number as function input.";
    static final String MT_NOT_SUPPORTED_TXT = "This functionality is not included in this version.";
    static final String MT_INVALID_CODEC_INDEX_TXT = "Invalid codec index value.";
    static final String MT_INVALID_PARAMETER_TXT = "The input variable is outside the allowed range.";
    static final String MT_INVALID_PORT_TXT = "The input port number is outside the allowed range.";
    static final String MT_INVALID_SEND_PAYLOAD_NAME_TXT = "The send payload name is invalid.";
    static final String MT_INVALID_SEND_FREQUENCY_TXT = "The send frequency is invalid.";
    static final String MT_INVALID_SEND_PAYLOAD_TYPE_TXT = "The send payload type is invalid.";
    static final String MT_UNSUPPORTED_PACKET_SIZE_TXT = "Unsupported packet size.";
    static final String MT_INVALID_PACKET_SIZE_CHANGE_TXT = "Change of packet size during call is not supported.";
    static final String MT_ALREADY_LISTENING_TXT = "Already listening on specified port.";
    static final String MT_CHANNEL_NOT_CREATED_TXT = "The channel is not created yet.";
    static final String MT_MAX_CHANNELS_REACHED_TXT = "Cannot start playout.  Maximum number of channels reached.";
    static final String MT_RECORD_BUFFER_FAILED_TXT = "Failed to prepare header for recording buffer.";
    static final String MT_ADD_BUFFER_FAILED_TXT = "Failed to add buffer for recording.";
    static final String MT_PLAYBACK_BUFFER_FAILED_TXT = "Failed to prepare header for playback buffer.";
    static final String MT_ALREADY_SENDING_TXT = "Already sending for the specified channel.";
    static final String MT_INVALID_IP_TXT = "The input IP address is invalid.";
    static final String MT_ALREADY_PLAYING_TXT = "The channel is already playing.";
    /**
     * According to their texts, 8021 and 8083 both report that a caller-supplied buffer was too
     * small, one for version information and one for general information.
     */
    static final String MT_GET_VERSION_ERROR_TXT = "The input buffer is too small to hold all version info.";
    static final String MT_INVALID_DTMF_TXT = "The input DTMF tone number, length or level is invalid.";
    static final String MT_SET_RECEIVE_CODEC_FAILED_TXT = "Setting a new payload type for receiving failed.";
    static final String MT_ENCRYPTION_NOT_INITIALIZED_TXT = "Encryption has not been initialized.";
    static final String MT_GIPS_NOT_INTIALIZED_TXT = "The VoiceEngine has not been initialized.";
    /**
     * 8027 and 8036 are both DTMF timing conditions: 8027 is sending before media sending has
     * started, and 8036 is sending while the previous tone is still playing.
     */
    static final String MT_DTMF_TOO_EARLY_TXT = "DTMF tones cannot be sent until the VoiceEngine has started sending media.";
    static final String MT_UNSUPPORTED_TRANSPORT_TXT = "The requested transport is not supported.";
    static final String MT_UNSUPPORTED_FUNCTION_TXT = "The internal functions are not supported.";
    static final String MT_SOUND_CARD_FAILURE_TXT = "Sound card failure.";
    static final String MT_SEND_INVALID_RATE_TXT = "Rate is not valid.";
    static final String MT_RTP_CORRUPT_TXT = "RTP packet seems to be corrupt.";
    static final String MT_GQOS_UNSUPPORTED_TXT = "No GQoS support.";
    static final String MT_TIMESTAMP_OUT_OF_SEQUENCE_TXT = "Incoming timestamp parameter is out of sequence.";
    static final String MT_RECEIVE_PACKET_TIMEOUT_TXT = "No packet received during the time specified.";
    static final String MT_DTMF_ONGOING_TXT = "Previous DTMF tone is still ongoing. Wait 100ms and try again.";
    static final String MT_EXPIRY_INCORRECT_TXT = "Incorrect expiry date.";
    static final String MT_INVALID_STOP_LISTEN_TXT = "Cannot stop listening when sending.";
    static final String MT_IPV6_FAILED_TXT = "Enabling IPv6 failed.";
    static final String MT_STEREO_UNSUPPORTED_TXT = "No stereo support.";
    /**
     * Voice engine numbering jumps from 8040 to 8081 here and later skips 8086, 8088, 8090 and
     * 8091. A table indexed by code minus 8001 would therefore need blank slots: 8092, for
     * example, lands at index 91, while only 48 codes are defined in the band.
     */
    static final String MT_FIREWALL_TRAVERSAL_ALREADY_ENABLED_TXT = "Firewall traversal already enabled.";
    static final String MT_PACKET_RECEIPT_RESTARTED_TXT = "Packet received again after packet timeout.";
    static final String MT_GET_INFO_ERROR_TXT = "Not all info could be retrieved.  The buffer size is too small.";
    static final String MT_SET_SEND_CODEC_FAILED_TXT = "Send codec could not be set.";
    static final String MT_GET_SEND_CODEC_FAILED_TXT = "Error getting codec information.";
    static final String MT_GET_STATS_FAILED_TXT = "Error getting statistics.";
    static final String MT_GET_CPU_LOAD_FAILED_TXT = "Error getting CPU load.  Application is not running in administrator mode.";
    static final String MT_SAMPLE_FREQ_ERROR_TXT = "Error setting or getting sampling frequency.  Incorrect input value.";

    // Device Related Error Code
    static final String MT_SET_REC_PORT_FAILURE_TXT = "Cannot bind the socket for receiving RTCP packets.  Network card hardware/software problem.";
    static final String MT_SET_MIC_VOLUME_FAILURE_TXT = "Cannot set microphone level.  Sound card problem.";
    static final String MT_SET_SPEAKER_VOLUME_FAILURE_TXT = "Cannot set speaker volume.  Sound card problem.";
    static final String MT_INIT_CAPTURE_FAILURE_TXT = "Cannot access sound card to change or retrieve recording level.  Sound card problem.";
    static final String MT_INIT_VOLUME_FAILURE_TXT = "Cannot access sound card to change or retrieve speaker volume.  Sound card problem.";
    /**
     * 9006 is the retrieval counterpart of 9003, which reports a failed attempt to set the speaker
     * volume.
     */
    static final String MT_RETRIEVE_SPEAKER_VOLUME_FAILURE_TXT = "Cannot retrieve speaker volume.  Sound card failure.";
    static final String MT_RTCP_THREAD_FAILURE_TXT = "Cannot create thread for receiving RTCP packets.";
    static final String MT_AEC_FAILURE_TXT = "Cannot initialize AEC.";
    static final String MT_AES_FAILURE_TXT = "Cannot initialize AES.";
    static final String MT_SET_TOS_FAILED_TXT = "Cannot set TOS for outgoing stream. Everything else will work.  Forgot to set registry key?";
    static final String MT_VQMON_FAILED_TXT = "Vqmon call fails enabled.  Faulty parameters.";
    /**
     * The device band runs from 9001 to 9011 and then continues at 9014 for SRTP, leaving 9012 and
     * 9013 unassigned.
     */
    static final String MT_SRTP_ERROR_TXT = "SRTP error.";

    // Driver Error Code
    static final String MT_START_PLAYOUT_ERROR_TXT = "Undefined sound card error.  Sound card problem.";
    static final String MT_START_SEND_ERROR_TXT = "Cannot open sound card for recording.  Sound card problem.";
    static final String MT_SOCKET_BIND_ERROR_TXT = "Cannot bind the socket for receiving RTP packets.  Network card hardware/software problem.";
    static final String MT_INVALID_SOUND_CARD_HANDLE_TXT = "Write to sound card failed (invalid handle).  Sound card problem.";
    static final String MT_SOUND_CARD_DRIVER_ERROR_TXT = "Write to sound card failed (no driver).  Sound card problem.";
    static final String MT_SOUND_CARD_MEMORY_ERROR_TXT = "Write to sound card failed (no memory).  Sound card problem.";
    static final String MT_SOUND_CARD_WRITE_ERROR_TXT = "Write to sound card failed (header not prepared).  Sound card problem.";
    static final String MT_STILL_PLAYING_ERROR_TXT = "Write to sound card failed (still playing).  Sound card problem.";
    static final String MT_WRITE_UNDEFINED_ERROR_TXT = "Write to sound card failed (undefined error).  Sound card problem.";
    static final String MT_READ_UNDEFINED_ERROR_TXT = "Read from sound card failed (undefined error).  Sound card problem.";
    static final String MT_LISTEN_THREAD_ERROR_TXT = "Cannot create thread for receiving RTP packets.  Network card hardware/software problem.";
    static final String MT_GENERIC_RECORDING_ERROR_TXT = "Cannot start recording from sound card.  Sound card problem.";
    static final String MT_GENERIC_PLAYBACK_ERROR_TXT = "Cannot open sound card for play back.  Sound card problem.";
    static final String MT_WINSOCK_ERROR_TXT = "Cannot start up windows sockets.  Winsock 2 is not supported.";
    static final String MT_SEND_BIND_ERROR_TXT = "Cannot bind the socket for sending RTP packets.  Network card hardware/software problem or port number has not been specified.";
    /**
     * The text for 10016 lists several causes, an invalid file, a missing file or a file locked by
     * another application, so this one code covers all of them.
     */
    static final String MT_FILE_READ_ERROR_TXT = "This is not a valid file, or the file cannot be opened for reading.  The file does not exist, or is locked by another application.";
    static final String MT_GIPS_EXPIRED_TXT = "This is a limited term library that has expired.";
    static final String MT_GIPS_NEEDS_AUTH_TXT = "You must first call GIPSVE_GIPSVE_Authenticate with a valid password.";
    /**
     * 10021 is the highest code in the class, and this is its message.
     */
    static final String MT_BAD_ARGUMENTS_TXT = "Bad arguments.";

    /**
     * The only String here without the _TXT suffix; it has no int of its own, and its generic text
     * is not tied to any of the values above.
     */
    static final String MT_UNKNOWN_ERROR_CODE = "Unknown error code";

}
