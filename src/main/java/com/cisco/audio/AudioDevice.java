/*
 * Holds an audio device's index, name and guid, set once by the package-private constructor and
 * afterwards only read.
 */
package com.cisco.audio;

class AudioDevice {
    private int    _index; 
    private String _name;  
    private String _guid; 
    
    AudioDevice(int index, String name, String guid) {
        _index = index;
        _name  = name;
        _guid = guid;
    }

    public int getIndex() {
        return _index;
    }
    
    public String getName() {
        return _name;
    }
    
    public String getGuid() {
        return _guid;
    }
}
