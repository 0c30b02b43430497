/*
 * Plain int identifiers for audio routing or output modes, numbered 0 to 9. The private
 * constructor means no instance of the class can be made.
 */
package cip.mmgr;

// === TOP LEVEL CLASS ========================================================
final public class AudioType
{
	// === PUBLIC MEMBERS =====================================================
	public static final int HANDSET = 0;
	public static final int HEADSET = 1;
	public static final int SPEAKER = 2;
	public static final int RINGER = 3;
	public static final int ALLMIC_INTSPKR = 4;
	public static final int INTMIC_EXTSPKR = 5;
	public static final int ALLMIC_EXTSPKR = 6;
	/**
	 * These are sequential values, not bit flags. HANDSET_SPEAKER is its own value 8, and HANDSET
	 * | SPEAKER would only give 2.
	 */
	public static final int NONE = 7;
	public static final int HANDSET_SPEAKER = 8;
	public static final int DIM = 9;
	
	// === PRIVATE MEMBERS ====================================================
	private AudioType()
	{
	}
};
