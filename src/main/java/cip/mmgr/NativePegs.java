package cip.mmgr;

/**
 *
 * Mirrors the native peg definitions.
 *
 */
public final class NativePegs
{
    /**
     * MltAiId_t_PEGS.RxCount
     */
    public static final int RX_COUNT = 1;

    /**
     * MltAiId_t_PEGS.TxCount
     */
    public static final int TX_COUNT = 2;

    /**
     * MltAiId_t_PEGS.AvgJitter
     */
    public static final int AVG_JITTER = 3;

    /**
     * MltAiId_t_PEGS.MaxJitter
     */
    public static final int MAX_JITTER = 4;

    /**
     * MltAiId_t_PEGS.RxDiscarded
     */
    public static final int RX_DISCARDED = 5;

    /**
     * MltAiId_t_PEGS.RxLost
     */
    public static final int RX_LOST = 6;

    /**
     * MltAiId_t_PEGS.Flushed
     */
    public static final int FLUSHED = 7;

    /**
     * MltAiId_t_PEGS.DSPLate
     */
    public static final int DSP_LATE = 8;

    /**
     * MltAiId_t_PEGS.NF
     */
    public static final int NF = 9;

    /**
     * MltAiId_t_PEGS.A
     */
    public static final int A = 10;

    /**
     * MltAiId_t_PEGS.InvPayload
     */
    public static final int INV_PAYLOAD = 11;

    /**
     * Invalid or no frame type.
     */
    public static final int InvalidNoFrameType = 12;

    /**
     * MltAiId_t_PEGS.Depth1
     */
    public static final int DEPTH1 = 13;

    /**
     * MltAiId_t_PEGS.Depth2
     */
    public static final int DEPTH2 = 14;

    /**
     * MltAiId_t_PEGS.Delay
     */
    public static final int DELAY = 15;

    /**
     * MltAiId_t_PEGS.Avg1
     */
    public static final int AVG1 = 16;

    /**
     * MltAiId_t_PEGS.Avg2
     */
    public static final int AVG2 = 17;

    /**
     * MltAiId_t_PEGS.Std1
     */
    public static final int STD1 = 18;

    /**
     * MltAiId_t_PEGS.Std2
     */
    public static final int STD2 = 19;    

    /**
     * MltAiId_t_PEGS.Cur
     */
    public static final int CUR = 20;

    /**
     * MltAiId_t_PEGS.Cmp
     */
    public static final int CMP = 21;

    /**
     * MltAiId_t_PEGS.Off1
     */
    public static final int OFF1 = 22;

    /**
     * MltAiId_t_PEGS.Off2
     */
    public static final int OFF2 = 23;

    /**
     * MltAiId_t_PEGS.PWMLate
     */
    public static final int PWM_LATE = 24;

    /**
     * MltAiId_t_PEGS.TxMilliSecs
     */
    public static final int TX_MS = 25;

    /**
     * MltAiId_t_PEGS.RxMilliSecs
     */
    public static final int RX_MS = 26;

    /**
     * MltAiId_t_PEGS.TxPayType
     */
    public static final int TX_CODEC = 27;

    /**
     * MltAiId_t_PEGS.RxPayType
     */
    public static final int RX_CODEC = 28;

    /**
     * MltAiId_t_PEGS.destIP
     */
    public static final int REMOTE_IP = 29;

    /**
     * MltAiId_t_PEGS.destPort
     */
    public static final int REMOTE_PORT = 30;

    /**
     * MltAiId_t_PEGS.localIP
     */
    public static final int LOCAL_IP = 31;

    /**
     * MltAiId_t_PEGS.localPort
     */
    public static final int LOCAL_PORT = 32;

    /**
     * MltAiId_t_PEGS.txOctets
     */
    public static final int TX_OCTETS = 33;

    /**
     * MltAiId_t_PEGS.rxOctets
     */
    public static final int RX_OCTETS = 34;

    /**
     * Start time of the call.
     */
    public static final int START_TIME = 35;

    /**
     * MltAiId_t_PEGS.MilliSecs
     */
    public static final int START_TIME_MS = 36;

    /**
     * MltAiId_t_PEGS.txStartTime
     */
    public static final int TX_START_TIME = 37;

    /**
     * MltAiId_t_PEGS.txMilliSecs
     */
    public static final int TX_START_TIME_MS = 38;

    /**
     * MltAiId_t_PEGS.rxStartTime
     */
    public static final int RX_START_TIME = 39;

    /**
     * MltAiId_t_PEGS.rxMilliSecs
     */
    public static final int RX_START_TIME_MS = 40;

    /**
     * MltAiId_t_PEGS.reportTime
     */
    public static final int REPORT_TIME = 41;

    /**
     * MltAiId_t_PEGS.reportMilliSecs
     */
    public static final int REPORT_TIME_MS = 42;

    /**
     * MltAiId_t_PEGS.ChannelState
     */
    public static final int CHANNEL_STATE = 43;

    /**
     * MltAiId_t_PEGS.numTxJoins
     */
    public static final int TX_JOINS = 44;

    /**
     * MltAiId_t_PEGS.numRxJoins
     */
    public static final int RX_JOINS = 45;

    /**
     * MltAiId_t_PEGS.numByes
     */
    public static final int BYES = 46;

    /**
     * MltAiId_t_PEGS.numSecsConceal
     */
    public static final int CONCEAL_SECS = 47;

    /**
     * MltAiId_t_PEGS.numSecsConcealSev
     */
    public static final int SCONCEAL_SECS = 48;

    /**
     * MltAiId_t_PEGS.MosLQK
     */
    public static final int MOS_LQK = 49;

    /**
     * MltAiId_t_PEGS.avgMosLQK
     */
    public static final int AVG_MOS_LQK = 50;

    /**
     * MltAiId_t_PEGS.lowMosLQK
     */
    public static final int MIN_MOS_LQK = 51;

    /**
     * MltAiId_t_PEGS.hiMosLQK
     */
    public static final int MAX_MOS_LQK = 52;

    /**
     * MltAiId_t_PEGS.cmltConcealRatio
     */
    public static final int CMLT_CONCEAL_RATIO = 53;

    /**
     * MltAiId_t_PEGS.intrConcealRatio
     */
    public static final int INTR_CONCEAL_RATIO = 54;

    /**
     * MltAiId_t_PEGS.maxConcealRatio
     */
    public static final int MAX_CONCEAL_RATIO = 55;

    /**
     * MltAiId_t_PEGS.txCodecBitrate
     */
    public static final int TX_CODEC_BITRATE = 56;

    /**
     * MltAiId_t_PEGS.rxCodecBitrate
     */
    public static final int RX_CODEC_BITRATE = 57;

    /**
     * MltAiId_t_PEGS.TBD2
     */
    public static final int TBD2 = 58;

    /**
     * MltAiId_t_PEGS.TBD3
     */
    public static final int TBD3 = 59;

    /**
     * MltAiId_t_PEGS.TBD4
     */
    public static final int TBD4 = 60;     

    /**
     * MltAiId_t_PEGS.TBD5
     */
    public static final int TBD5 = 61;      

    /**
     * MltAiId_t_PEGS.TBD6
     */
    public static final int TBD6 = 62;    

    /**
     * MltAiId_t_PEGS.TBD7
     */
    public static final int TBD7 = 63;    

    /**
     * MltAiId_t_PEGS.TBD8
     */
    public static final int TBD8 = 64;

    /**
     * MLT_TX_RSVP_REPORT_COUNT_TX
     */
    public static final int TX_REPORT_COUNT_TX = 65;

    /**
     * MLT_TX_RSVP_REPORT_TIME_TX
     */
    public static final int TX_REPORT_TIME_TX = 66;

    /**
     * MLT_TX_RSVP_REPORT_COUNT_RX
     */
    public static final int TX_REPORT_COUNT_RX = 67;

    /**
     * MLT_TX_RSVP_REPORT_TIME_RX
     */
    public static final int TX_REPORT_TIME_RX = 68;

    /**
     * MLT_RX_RSVP_REPORT_COUNT_TX
     */
    public static final int RX_REPORT_COUNT_TX = 69;

    /**
     * MLT_RX_RSVP_REPORT_TIME_TX
     */
    public static final int RX_REPORT_TIME_TX = 70;

    /**
     * MLT_RX_RSVP_REPORT_COUNT_RX
     */
    public static final int RX_REPORT_COUNT_RX = 71;

    /**
     * MLT_RX_RSVP_REPORT_TIME_RX
     */
    public static final int RX_REPORT_TIME_RX = 72;

    /**
     * MLT_DSCP_VALUE
     */
    public static final int DSCP_VALUE = 73;


    /**
     * RTCP Stats
     *
     * MLT_FRACTIONAL_PACKETS_LOST
     */
    public static final int RTCP_STAT_FRACTIONAL_LOST = 74;

    /**
     * RTCP Stats
     *
     * MLT_EXTENDED_SEQ_MAX_RECEIVED
     */
    public static final int RTCP_STAT_EXTENDED_MAX = 75;

    /**
     * RTCP Stats
     *
     * MLT_INTERARRIVAL_JITTER
     */
    public static final int RTCP_STAT_JITTER = 76;

    /**
     * RTCP Stats
     *
     * MLT_ROUND_TRIP_TIME
     */
    public static final int RTCP_STAT_RTT = 77;

    /**
     * MltAiId_t_PEGS.MAX_PEGS
     */
    public static final int MAX_PEG_ID = 78;

    /**
     * Private.
     */
    private NativePegs()
    {
    }
}
