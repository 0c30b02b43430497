/*
 * Enumerates AGC modes, each carrying an int code from 0 to 3; BOTH_ANALOG_AND_DIGITAL_ENABLED and
 * DEFAULT_SETTING_ENABLED share code 2.
 */
package cip.mmgr.audiosettings;

public enum AGCModes
{
    ONLY_ANALOG_AGC_ENABLED           (0),
    ONLY_DIGITAL_AGC_ENABLED          (1),
    BOTH_ANALOG_AND_DIGITAL_ENABLED   (2),
    DEFAULT_SETTING_ENABLED           (2),
    STANDALONE_DIGITAL_AGC_ENABLED    (3);

    
    private int _mode;
    
    private int getMode()
    {
        return _mode;
    }
    
    AGCModes(int mode)
    {
        this._mode = mode;
    }
}
