/*
 * Associates each supported audio, data, video or internal stream type with an integer code and a
 * display name. A map keyed by code is built at class initialization so that get can turn an int
 * code back into its constant, returning null for any code outside 1 to 41.
 */
package cip.mmgr;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * MediaType 
 * This enumeration maps all Media types that are currently supported
 *
 */
public enum MediaType {
	MT_MEDIA_TYPE_NONSTANDARD (1, "Non Standard"),

	// audio codecs

	MT_MEDIA_TYPE_G711ALAW64K (2, "G711 A-Law 64K"),
	MT_MEDIA_TYPE_G711ALAW56K (3, "G711 A-Law 56K"),
	MT_MEDIA_TYPE_G711ULAW64K (4, "G711 \u00b5-Law 64K"),
	MT_MEDIA_TYPE_G711ULAW56K (5, "G711 \u00b5-Law 56K"),

	MT_MEDIA_TYPE_G722_64K (6, "G722 64K"),
	MT_MEDIA_TYPE_G722_56K (7, "G722 56K"),
	MT_MEDIA_TYPE_G722_48K (8, "G722 48K"),

	MT_MEDIA_TYPE_G7231_5P3K (9, "G723.1 5P 3K"),
	MT_MEDIA_TYPE_G7231_6P3K (10, "G723.1 6P 3K"),

	MT_MEDIA_TYPE_G728 (11, "G728"),
	MT_MEDIA_TYPE_G729 (12, "G729"),
	MT_MEDIA_TYPE_G729ANNEXA (13, "G729a"),

	MT_MEDIA_TYPE_IS11172AUDIOCAP (14, "IS11172 Audiocap"),
	MT_MEDIA_TYPE_IS13818AUDIOCAP (15, "IS13818 Audiocap"),

	MT_MEDIA_TYPE_G729ANNEXB (16, "G729b"),
	MT_MEDIA_TYPE_G729ANNEXAWANNEXB (17, "G729ab"),

	MT_MEDIA_TYPE_GSM_FULL_RATE (18, "GSM Full Rate"),
	MT_MEDIA_TYPE_GSM_HALF_RATE (19, "GSM Half Rate"),
	MT_MEDIA_TYPE_GSM_ENHANCED_FULL_RATE (20, "GSM Enhanced Full Rate"),

	MT_MEDIA_TYPE_WIDE_BAND_256K (21, "Wide Band 256K"),

	// data codecs

	MT_MEDIA_TYPE_WIDE_BAND_128K (22, "Wide Band 128K"),
	MT_MEDIA_TYPE_DATA64 (23, "Data 64"),
	MT_MEDIA_TYPE_DATA56 (24, "Data 56"),
	MT_MEDIA_TYPE_GSM (25, "GSM"),
	MT_MEDIA_TYPE_ACTIVEVOICE (26, "ActiveVoice"),

	MT_MEDIA_TYPE_G726_32K (27, "G726 32K"),
	MT_MEDIA_TYPE_G726_24K (28, "G726 24K"),
	MT_MEDIA_TYPE_G726_16K (29, "G726 16K"),

	// video codecs

	MT_MEDIA_TYPE_H261 (30, "H261"),
	MT_MEDIA_TYPE_H263 (31, "H263"),
	MT_MEDIA_TYPE_T120 (32, "T120"),
	MT_MEDIA_TYPE_H224 (33, "H224"),

	// internal types ... for mt and dsp internal use only

	MT_MEDIA_TYPE_PCM_44_1K_16BIT_STEREO (34, "PCM 44 1K 16bit Stereo"),
	MT_MEDIA_TYPE_PCM_44_1K_16BIT_MONO (35, "PCM 44 1K 16bit Mono"),
	MT_MEDIA_TYPE_ZORAN_VIDEO (36, "Zoran Video"),
	MT_MEDIA_TYPE_LOGITECH_VIDEO (37, "Logitech Video"),

	// TODO these codes need to be matched up
	// not sure yet which have changed/no longer applicable
	MT_MEDIA_TYPE_RFC2833 (38, "RFC2833"), MT_MEDIA_TYPE_ILBC20 (39, "ILBC20"),
	MT_MEDIA_TYPE_ILBC30 (40, "ILBC30"), MT_MEDIA_TYPE_ISAC (41, "ISAC");

	/**
	 * Filled once by the static block below, after all constants exist. The codes 1 to 41 are
	 * distinct and contiguous, so each constant has its own entry.
	 */
	private static final Map<Integer, MediaType> lookup = new HashMap<Integer, MediaType>();
	static {
		for (MediaType t : EnumSet.allOf(MediaType.class)) {
			lookup.put(t.getCode(), t);
		}
	}

	private int _code;
	private String _name;

	/**
	 * Enum constructors are implicitly private. This one stores the code, plus the display name
	 * that getFriendlyName returns.
	 */
	MediaType(int code, String friendlyName) {
		_code = code;
		_name = friendlyName;
	}

	public int getCode() {
		return _code;
	}

	/**
	 * Unlike MediaTerminationStatus, this enum does not override toString, so the display name is
	 * reachable only through this getter.
	 */
	public String getFriendlyName() {
		return _name;
	}

	/**
	 * For example, get(12) returns MT_MEDIA_TYPE_G729, while get(0) or get(42) returns null, so
	 * callers must check the result.
	 */
	public static MediaType get(int code) {
		return lookup.get(code);
	}
}
