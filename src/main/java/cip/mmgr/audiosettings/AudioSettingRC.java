/*
 * AudioSettings returns ERROR_RC's -1 from its int getters when it was built without a
 * MediaTermination.
 */
package cip.mmgr.audiosettings;

public enum AudioSettingRC
{
    ERROR_RC    (-1),
    OK_RC       (0);
    
    private int _rc;
    
    public int getRC()
    {
        return _rc;
    }
    
    AudioSettingRC(int returnCode)
    {
        this._rc = returnCode;
    }
}
