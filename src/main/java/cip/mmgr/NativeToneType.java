/*
 * Lists the native tone type codes as package-private int constants. The ToneType enum in this
 * package wraps each tone code from STOP through TONE_DIM and maps codes back to enum values with
 * a lookup table. The last four constants are not used by ToneType.
 */
package cip.mmgr;

/**
 * Mirrors the native tone type definitions.
 */
public final class NativeToneType 
{
	/**
	 * Stop all tone generation.
	 */
	static final int STOP = 0;
	
	static final int REORDER_TONE = 1;
		
	static final int BUSY_TONE = 2;
		
	static final int OUTSIDE_DIALTONE_TONE = 3;
		
	static final int INSIDE_DIALTONE_TONE = 4;
		
	static final int ALERTING_TONE = 5;
		
	static final int CALL_WAITING_TONE = 6;
		
	static final int ZIP_TONE = 7;
		
	static final int BEEP_BONK_TONE = 8;
		
	static final int HOLD_TONE = 9;
		
	static final int MILLIWATT_TONE = 10;
		
	static final int ZIP_ZIP_TONE = 11;
	
	static final int PRECEDENCE_RINGBACK_TONE = 12;
	
	static final int PREEMPTION_TONE = 13;
	
	static final int PRECEDENCE_CALL_WAITING_TONE = 14;
	
	static final int MUTE_ON_TONE = 15;
	
	static final int MUTE_OFF_TONE = 16;
	
	static final int BUSY_VERIFICATION_TONE = 17;
	
	static final int STUTTER_TONE = 18;
	
	static final int MESSAGE_WAITING_TONE = 19;
	
	static final int CALL_WAITING2_TONE = 20;
	
	static final int CALL_WAITING3_TONE = 21;
	
	static final int CALL_WAITING4_TONE = 22;
	
	static final int CONFIRMATION_TONE = 23;

	static final int PERMANENT_TONE = 24;

	static final int REMINDER_TONE = 25;

	/**
	 * Codes 26 and 27 are unused, so RECORDING_TONE jumps from REMINDER_TONE's 25 to 28.
	 */
	static final int RECORDING_TONE = 28;

	static final int MONITORING_TONE = 29;

	/* End of Standard Tones */

	static final int TONE_DIM = 30;
	
	static final int MAX_TONEGENS_LOCALE = 4;
	
	static final int MAX_CADENCES_LOCALE = 4;
	
	static final int MAX_REPEATCNTS_LOCALE = 4;
	
	/**
	 * 0xFFFF is 65535, the largest unsigned 16-bit value.
	 */
	static final int TGN_INFINITE_REPEAT = 0xFFFF;

	/**
	 * Private.
	 */
	private NativeToneType()
	{
	}
}
