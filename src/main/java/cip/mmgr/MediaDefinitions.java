/*
 * Holds integer constants used to exchange media settings. These cover codec or media-type
 * identifiers, bandwidth classes, bit masks for supported codec resources, and duplex modes. Each
 * group uses its own numbering, and some values appear in more than one group. For example, 2 is
 * both MEDIA_TYPE_G711ALAW64K and MEDIA_RESOURCE_G729A_BIT_POSITION, so a value only has meaning
 * together with the field that holds it.
 */
package cip.mmgr;

/*
   <p>
   Media parameters for codecs are defined here.
  */
public class MediaDefinitions {

	/**
	 * The media-type identifiers run from 1 to 41 with no gaps, and 0 is not assigned.
	 */
	public static final int MEDIA_TYPE_NONSTANDARD = 1;
	public static final int MEDIA_TYPE_G711ALAW64K = 2;
	public static final int MEDIA_TYPE_G711ALAW56K = 3;
	public static final int MEDIA_TYPE_G711ULAW64K = 4;
	public static final int MEDIA_TYPE_G711ULAW56K = 5;
	public static final int MEDIA_TYPE_G722_64K = 6;
	public static final int MEDIA_TYPE_G722_56K = 7;
	public static final int MEDIA_TYPE_G722_48K = 8;
	public static final int MEDIA_TYPE_G7231_5P3K = 9;
	public static final int MEDIA_TYPE_G7231_6P3K = 10;
	public static final int MEDIA_TYPE_G728 = 11;
	public static final int MEDIA_TYPE_G729 = 12;
	public static final int MEDIA_TYPE_G729ANNEXA = 13;
	public static final int MEDIA_TYPE_IS11172AUDIOCAP = 14;
	public static final int MEDIA_TYPE_IS13818AUDIOCAP = 15;
	public static final int MEDIA_TYPE_G729ANNEXB = 16;
	public static final int MEDIA_TYPE_G729ANNEXAWANNEXB = 17;
	public static final int MEDIA_TYPE_GSM_FULL_RATE = 18;
	public static final int MEDIA_TYPE_GSM_HALF_RATE = 19;
	public static final int MEDIA_TYPE_GSM_ENHANCED_FULL_RATE = 20;
	public static final int MEDIA_TYPE_WIDE_BAND_256K = 21;
	public static final int MEDIA_TYPE_WIDE_BAND_128K = 22;
	public static final int MEDIA_TYPE_DATA64 = 23;
	public static final int MEDIA_TYPE_DATA56 = 24;
	public static final int MEDIA_TYPE_GSM = 25;
	public static final int MEDIA_TYPE_ACTIVEVOICE = 26;
	public static final int MEDIA_TYPE_G726_32K = 27;
	public static final int MEDIA_TYPE_G726_24K = 28;
	public static final int MEDIA_TYPE_G726_16K = 29;
	public static final int MEDIA_TYPE_H261 = 30;
	public static final int MEDIA_TYPE_H263 = 31;
	public static final int MEDIA_TYPE_T120 = 32;
	public static final int MEDIA_TYPE_H224 = 33;
	public static final int MEDIA_TYPE_PCM_44_1K_16BIT_STEREO = 34;
	public static final int MEDIA_TYPE_PCM_44_1K_16BIT_MONO = 35;
	public static final int MEDIA_TYPE_ZORAN_VIDEO = 36;
	public static final int MEDIA_TYPE_LOGITECH_VIDEO = 37;
	public static final int MEDIA_TYPE_RFC2833 = 38;
	public static final int MEDIA_TYPE_ILBC20 = 39;
	public static final int MEDIA_TYPE_ILBC30 = 40;
	public static final int MEDIA_TYPE_ISAC = 41;
	/**
	 * Bandwidth codes start at 200, so they cannot collide with the media-type range 1..41.
	 */
	public static final int BANDWIDTH_NARROWBAND = 200;
	public static final int BANDWIDTH_WIDEBAND = 201;
 	/**
 	 * These values are masks (powers of two from 1 to 64), not bit indexes, so a set of resources
 	 * is their bitwise OR. For example, G711 1 | G722 16 = 17, and all seven together give 127.
 	 */
 	public static final int MEDIA_RESOURCE_G711_BIT_POSITION =1;
	public static final int MEDIA_RESOURCE_G729A_BIT_POSITION =2;
	public static final int MEDIA_RESOURCE_G729B_BIT_POSITION =4;
	public static final int MEDIA_RESOURCE_LINEAR_BIT_POSITION =8;
	public static final int MEDIA_RESOURCE_G722_BIT_POSITION =16;
	public static final int MEDIA_RESOURCE_ILBC_BIT_POSITION =32;
	public static final int MEDIA_RESOURCE_ISAC_BIT_POSITION =64;
    /**
     * The duplex modes form a separate 0..2 enumeration. They are distinct values, not flags to be
     * combined.
     */
    public static final int FULLDUPLEX = 0;
    public static final int HALFDUPLEX_DECODE = 1;
    public static final int HALFDUPLEX_ENCODE = 2;

    /**
     * A private constructor means the class is only used for its constants and is never
     * instantiated.
     */
    private MediaDefinitions()
    {
    }
}
