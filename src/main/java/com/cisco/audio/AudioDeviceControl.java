/*
 * Lists recording and playout devices by asking native code for a count and then fetching each
 * index from 0 to count minus 1. It also passes a chosen device pair back to native code by index.
 * An index whose native lookup throws IllegalArgumentException is logged at debug level and left
 * out of the list.
 */
package com.cisco.audio;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class AudioDeviceControl {

	private static final Logger logger = Logger.getLogger(AudioDeviceControl.class);
	
    protected AudioDeviceControl() {
    }
    
    public List<RecordingDevice> getRecordingDevices() {

        ArrayList<RecordingDevice> devices = new ArrayList<RecordingDevice>();
        int total = getNumOfRecordingDevices();
        for (int i = 0; i < total; i++) {
            try {
				// A failing index is skipped, so list positions can drift from device indexes.
				// With a count of 3 and index 1 failing, the list holds devices 0 and 2 at
				// positions 0 and 1.
				devices.add(getRecordingDevice(i));
			} catch (IllegalArgumentException e) {
				logger.debug(e.getLocalizedMessage());
			}
        }

        return devices;
    }

    public List<PlayoutDevice> getPlayoutDevices() {

        ArrayList<PlayoutDevice> devices = new ArrayList<PlayoutDevice>();
        int total = getNumOfPlayoutDevices();
        for (int i = 0; i < total; i++) {
            try {
				devices.add(getPlayoutDevice(i));
			} catch (IllegalArgumentException e) {
				logger.debug(e.getLocalizedMessage());
			}
        }

        return devices;
    }
    
    private native int getNumOfRecordingDevices();
    private native int getNumOfPlayoutDevices();
    
    private native RecordingDevice getRecordingDevice(int index) throws IllegalArgumentException;
    private native PlayoutDevice getPlayoutDevice(int index) throws IllegalArgumentException;

    public void setSoundDevices(RecordingDevice recDevice, PlayoutDevice playDevice) throws IllegalArgumentException {
    	// Only each device's index reaches native code. A null device throws NullPointerException
    	// here, before the native call.
    	nativeSetSoundDevices(recDevice.getIndex(), playDevice.getIndex());
    }
    
    private native void nativeSetSoundDevices(int recordingIndex, int playoutIndex) throws IllegalArgumentException;
}
