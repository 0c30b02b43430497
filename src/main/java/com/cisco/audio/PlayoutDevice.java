/*
 * Playout-side device; DEFAULT_PLAYBACK_DEVICE uses index -1 with name and guid "Default".
 */
package com.cisco.audio;

public class PlayoutDevice extends AudioDevice {
    public static final PlayoutDevice DEFAULT_PLAYBACK_DEVICE = new PlayoutDevice(-1, "Default", "Default");

    public PlayoutDevice(int index, String name, String guid) {
        super(index, name, guid);
    }

}
