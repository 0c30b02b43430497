/*
 * A static map, filled at class load from every constant, lets get turn a native int back into a
 * mode. AudioSettings sends ordinals out and decodes native results through get.
 */
package cip.mmgr.audiosettings;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Noise suppressor modes; the code of a mode is its ordinal.
 */
public enum NSMode {

    /**
     * Reordering or inserting constants shifts the code of every later constant that is sent to
     * the native layer.
     */
    NS_Mode_Unchanged,
    NS_Mode_Default,
    NS_Mode_Conference,
    NS_Mode_Low_Suppression,
    NS_Mode_Moderate_Suppression,
    NS_Mode_High_Suppression,
    NS_Mode_Very_High_Suppression;

    private static final Map<Integer,NSMode> lookup = new HashMap<Integer,NSMode>();
    static {
        for(NSMode m : EnumSet.allOf(NSMode.class))
            lookup.put(m.getCode(), m);
    }

    public int getCode() { return ordinal(); }

    public static NSMode get(int i) { 
         // Returns null for any int outside 0 to 6, e.g. get(7) or get(-1).
         return lookup.get(i); 
    }
}
