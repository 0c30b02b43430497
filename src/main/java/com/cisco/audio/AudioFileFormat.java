package com.cisco.audio;

/**
 * An enumeration describing the various audio-file formats supported.
 * The ordinals are passed to native code, so any changes made here should be
 * reflected in the native code as well.
 */
public enum AudioFileFormat {
    // A PCM file, at 16 kHz.
	PCM_16KHZ,
	
	// A WAV file.
	WAV,
    
    // A compressed audio file.
    COMPRESSED,
    
    // A PCM file, at 8 kHz.
    PCM_8KHZ
    
    
}
