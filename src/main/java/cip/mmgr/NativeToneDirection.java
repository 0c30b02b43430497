package cip.mmgr;

/**
 * Mirrors the native tone direction definitions.
 */
public final class NativeToneDirection
{
	/**
	 * Values combine as bit flags, e.g. PCM_NETWORK = 0x01 | 0x02 = 0x03.
	 */
	static final int PCM = 0x01;
	
	static final int NETWORK = 0x02;
	
	static final int PCM_NETWORK = 0x03;
	
	static final int RFC2833 = 0x04;
	
	static final int PCM_RFC2833 = 0x05;
	
	/**
	 * Same as PCM_NETWORK.
	 */
	static final int BOTH = PCM_NETWORK;
	
	/**
	 * Private.
	 */
	private NativeToneDirection()
	{
	}
}
