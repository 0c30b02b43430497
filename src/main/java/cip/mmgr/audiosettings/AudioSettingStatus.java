/*
 * AudioSettings turns boolean enable flags into these 0/1 codes before passing them to its native
 * status setters.
 */
package cip.mmgr.audiosettings;

public enum AudioSettingStatus
{
    DISABLED    (0),
    ENABLED     (1);
    
    private int _status;
    
    public int getStatus()
    {
        return _status;
    }
    
    AudioSettingStatus(int status)
    {
        this._status = status;
    }
}
