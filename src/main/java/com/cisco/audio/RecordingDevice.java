/*
 * Recording-side device, final unlike PlayoutDevice; DEFAULT_RECORDING_DEVICE uses index -1 with
 * name and guid "Default".
 */
package com.cisco.audio;

public final class RecordingDevice extends AudioDevice {
    
    public  static final RecordingDevice DEFAULT_RECORDING_DEVICE = new RecordingDevice(-1, "Default", "Default");
    
    public RecordingDevice(int index, String name, String guid) {
        super(index, name, guid);
    }
}
