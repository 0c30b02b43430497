package cip.mmgr;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The direction to play out a tone.
 */
public enum ToneDirection 
{
	/**
	 * BOTH carries code 3, so there is no separate PCM_NETWORK constant and get(3) returns BOTH.
	 */
	BOTH(NativeToneDirection.BOTH),
	NETWORK(NativeToneDirection.NETWORK),
	PCM(NativeToneDirection.PCM),
	PCM_RFC2833(NativeToneDirection.PCM_RFC2833),
	RFC2833(NativeToneDirection.RFC2833);
	
	/**
	 * Filled once in the static block, after all constants exist; each code is distinct, so no
	 * entry replaces another.
	 */
	private static final Map<Integer, ToneDirection> lookup = new HashMap<Integer, ToneDirection>();
	private int _code;
	
	static
	{
		for (ToneDirection td : EnumSet.allOf(ToneDirection.class))
	    {
			lookup.put(td.getCode(), td);
	    }
	}
	
	private ToneDirection (int code)
	{
		_code = code;
	}
	
	/**
	 * Gets the native code of this tone direction.
	 * @return the code that corresponds to this tone direction
	 */
    public int getCode()  
    { 
        return _code; 
    }

    /**
     * Gets the ToneDirection that corresponds to the supplied codeValue. 
     * @param codeValue the code that corresponds to a tone direction
     * @return a ToneDirection, or null if the code is unknown
     */
     public static ToneDirection get(int codeValue) 
     { 
          // Returns null for codes with no constant, e.g. 0 or 6.
          return lookup.get(codeValue); 
     }	
}
