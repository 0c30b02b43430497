/*
 * Wraps native speaker-volume calls; the protected constructor limits creation to this package or
 * subclasses.
 */
package com.cisco.audio;

import java.io.IOException;

public class VolumeControl {
	public native void setSpeakerVolume(int volume) throws IllegalArgumentException, IOException;
	public native int getSpeakerVolume();
	
    protected VolumeControl(){        
       
    }
}
