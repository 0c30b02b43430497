/*
 * Describes which audio devices are available, using a 5-bit mask with one bit per device. Each
 * constant stores its mask in _code, and a static map built once at class load turns an int mask
 * back into a constant through get. There is a constant for every non-zero mask from 1 to 31, so
 * each possible device combination has exactly one name.
 */
package cip.mmgr;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

// === ENUM ===================================================================
public enum AudioCap {

	/**
	 * The five single-device values are powers of two, so each one takes a separate bit (1, 2, 4,
	 * 8, 16).
	 */
	AC_HANDSET(1),
	AC_HEADSET(2),
	AC_SPEAKER(4),
	AC_EXTERNAL_SPEAKER_JACK(8),
	AC_EXTERNAL_MIC_JACK(16),

	/**
	 * The code of a combined constant is the bitwise OR of its parts, for example handset 1 |
	 * speaker 4 = 5 for AC_HANDSET_SPEAKER.
	 */
	AC_HANDSET_HEADSET(3),
	AC_HANDSET_SPEAKER(5),
	AC_HANDSET_EXTERNAL_SPEAKER_JACK(9),
	AC_HANDSET_EXTERNAL_MIC_JACK(17),

	AC_HEADSET_SPEAKER(6),
	AC_HEADSET_EXTERNAL_SPEAKER_JACK(10),
	AC_HEADSET_EXTERNAL_MIC_JACK(18),

	AC_SPEAKER_EXTERNAL_SPEAKER_JACK(12),

	AC_SPEAKER_EXTERNAL_MIC_JACK(20),

	AC_EXTERNAL_SPEAKER_JACK_EXTERNAL_MIC_JACK(24),

	AC_HANDSET_HEADSET_SPEAKER(7),
	AC_HANDSET_HEADSET_EXTERNAL_SPEAKER_JACK(11),
	AC_HANDSET_HEADSET_EXTERNAL_MIC_JACK(19),

	AC_HANDSET_SPEAKER_EXTERNAL_SPEAKER_JACK(13),

	AC_HANDSET_SPEAKER_EXTERNAL_MIC_JACK(21),

	AC_HANDSET_EXTERNAL_SPEAKER_JACK_EXTERNAL_MIC_JACK(25),

	AC_HEADSET_SPEAKER_EXTERNAL_SPEAKER_JACK(14),

	AC_HEADSET_SPEAKER_EXTERNAL_MIC_JACK(22),

	AC_HEADSET_EXTERNAL_SPEAKER_JACK_EXTERNAL_MIC_JACK(26),

	AC_SPEAKER_EXTERNAL_SPEAKER_JACK_EXTERNAL_MIC_JACK(28),

	AC_HANDSET_HEADSET_SPEAKER_EXTERNAL_SPEAKER_JACK(15),

	AC_HANDSET_HEADSET_SPEAKER_EXTERNAL_MIC_JACK(23),

	AC_HANDSET_HEADSET_EXTERNAL_SPEAKER_JACK_EXTERNAL_MIC_JACK(27),

	AC_HANDSET_SPEAKER_EXTERNAL_SPEAKER_JACK_EXTERNAL_MIC_JACK(29),

	AC_HEADSET_SPEAKER_EXTERNAL_SPEAKER_JACK_EXTERNAL_MIC_JACK(30),

	/**
	 * All five bits set (1+2+4+8+16 = 31), which is the highest mask these constants cover.
	 */
	AC_ALL(31);

	// === MEMBER VARIABLES ===================================================
	private int _code;
	/**
	 * Maps each code to its constant so get can look it up without scanning the values.
	 */
	private static final Map<Integer, AudioCap> lookup = new HashMap<Integer, AudioCap>();

	static {

		// The map is filled in a static block because an enum constructor cannot use the enum's
		// static fields, and all constants already exist when this block runs.
		for (AudioCap c : EnumSet.allOf(AudioCap.class)) {
			lookup.put(c.getCode(), c);
		}
	}

	// === CONSTRUCTORS =======================================================
	AudioCap(int code) {

		_code = code;
	}

	// === PUBLIC METHODS =====================================================
	public int getCode() {

		return _code;
	}

	/**
	 * Returns null for any code outside 1..31, such as 0, a negative number or 32.
	 */
	public static AudioCap get(int code) {

		return lookup.get(code);
	}
}
