package cip.mmgr;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Values to use with toneID.
 */
public enum ToneType 
{
	/**
	 * Constants are listed alphabetically, so ordinal() differs from the native code; always
	 * convert with getCode() and get().
	 */
	ALERTING_TONE(NativeToneType.ALERTING_TONE),
		
	BEEP_BONK_TONE(NativeToneType.BEEP_BONK_TONE),
	
	BUSY_TONE(NativeToneType.BUSY_TONE),
	
	BUSY_VERIFICATION_TONE(NativeToneType.BUSY_VERIFICATION_TONE),
	
	CALL_WAITING2_TONE(NativeToneType.CALL_WAITING2_TONE),
	
	CALL_WAITING3_TONE(NativeToneType.CALL_WAITING3_TONE),
	
	CALL_WAITING4_TONE(NativeToneType.CALL_WAITING4_TONE),
	
	CALL_WAITING_TONE(NativeToneType.CALL_WAITING_TONE),
	
	CONFIRMATION_TONE(NativeToneType.CONFIRMATION_TONE),
	
	HOLD_TONE(NativeToneType.HOLD_TONE),
	
	INSIDE_DIALTONE_TONE(NativeToneType.INSIDE_DIALTONE_TONE),
	
	MESSAGE_WAITING_TONE(NativeToneType.MESSAGE_WAITING_TONE),
	
	MILLIWATT_TONE(NativeToneType.MILLIWATT_TONE),
	
	MONITORING_TONE(NativeToneType.MONITORING_TONE),
	
	MUTE_OFF_TONE(NativeToneType.MUTE_OFF_TONE),
	
	MUTE_ON_TONE(NativeToneType.MUTE_ON_TONE),

	OUTSIDE_DIALTONE_TONE(NativeToneType.OUTSIDE_DIALTONE_TONE),
	
	PERMANENT_TONE(NativeToneType.PERMANENT_TONE),
	
	PRECEDENCE_CALL_WAITING_TONE(NativeToneType.PRECEDENCE_CALL_WAITING_TONE),
	
	PRECEDENCE_RINGBACK_TONE(NativeToneType.PRECEDENCE_RINGBACK_TONE),
	
	PREEMPTION_TONE(NativeToneType.PREEMPTION_TONE),
	
	RECORDING_TONE(NativeToneType.RECORDING_TONE),
	
	REMINDER_TONE(NativeToneType.REMINDER_TONE),
	
	REORDER_TONE(NativeToneType.REORDER_TONE),

	/**
	 * Code 0 stops all tone generation.
	 */
	STOP(NativeToneType.STOP),
	
	STUTTER_TONE(NativeToneType.STUTTER_TONE),
	
	/**
	 * TONE_DIM (30) counts the native tone types and is not a tone, yet get(30) still returns it.
	 */
	TONE_DIM(NativeToneType.TONE_DIM),
	
	ZIP_TONE(NativeToneType.ZIP_TONE),
	
	ZIP_ZIP_TONE(NativeToneType.ZIP_ZIP_TONE);
	
	/**
	 * Holds one entry per constant, 29 in all: codes 0 to 25, 28, 29 and 30. Adding a constant
	 * with an existing code would silently replace that entry.
	 */
	private static final Map<Integer, ToneType> lookup = new HashMap<Integer, ToneType>();
	private int _code;
	
	static
	{
		for (ToneType tt : EnumSet.allOf(ToneType.class))
	    {
			lookup.put(tt.getCode(), tt);
	    }
	}
	
	private ToneType (int code)
	{
		_code = code;
	}
	
	/**
	 * Gets the native code of this tone type.
	 * @return the code that corresponds to this tone type
	 */
    public int getCode()  
    { 
        return _code; 
    }

    /**
     * Gets the ToneType that corresponds to the supplied toneCodeValue. 
     * @param toneCodeValue the code that corresponds to a tone type
     * @return a ToneType, or null if the code is unknown
     */
    public static ToneType get(int toneCodeValue) 
    { 
        // Returns null for codes with no constant, such as 26, 27 or anything above 30.
        return lookup.get(toneCodeValue); 
    }	
}
