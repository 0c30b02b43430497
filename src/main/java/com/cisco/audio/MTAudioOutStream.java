package com.cisco.audio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Registered by id in a static map so the static write and writeAt can reach it; close unregisters
 * it.
 */
public final class MTAudioOutStream {
    private static final Logger logger = Logger.getLogger(MTAudioOutStream.class);
    private final Object lock = new Object();  
    private ByteArrayOutputStream _outStream;
    private boolean _hasWritten = false;
    private long _id;
    
    private static final Map<Long, MTAudioOutStream> streamMap = Collections.synchronizedMap(new HashMap<Long, MTAudioOutStream>());
    private static long base_id = 0;
    private static final Object globalLock = new Object();
    
    /**
     * Constructor.  Registers the stream so native code can write to it by id.
     */
    public MTAudioOutStream(ByteArrayOutputStream outStream)
    {
    	_outStream = outStream;
        synchronized (globalLock)
        {
            _id = base_id++;
        }
        
        streamMap.put(_id, this);
    }
    
    /**
     * Returns a snapshot, so later writes do not appear in the returned stream.
     */
    public InputStream copyToInputStream()
    {
    	synchronized (lock)
    	{
    		logger.debug("Size of stream is " + _outStream.size());
    		return new ByteArrayInputStream(_outStream.toByteArray());
    	}
    }
    
    /**
     * Write the contents of the specified byte buffer to the output stream.
     * @param buf Data to write to the output stream.
     * @return true if successful, false otherwise.
     */
    public static boolean write(long id, byte [] buf, int len)
    {
        MTAudioOutStream os = streamMap.get(id);
        
        if (os == null)
        {
            logger.error("AudioOutStream " + id + " was not found.");
            return false;
        }
        
        synchronized (os.lock)
        {
	        logger.trace("Writing " + len + " bytes to the output stream.");
	        try
	        {
	        	// If len exceeds buf.length, the exception is caught and false is returned.
	        	os._outStream.write(buf, 0, len);
	        	return true;
	        }
	        catch (Throwable t)
	        {
	            logger.warn("Caught exception in write()", t);
	            return false;
	        }
        } 
    }
    
    /**
     * Overwrites len bytes at index and grows the stream if needed. Example: with 10 bytes stored,
     * index 8 and len 4 give 12 bytes with bytes 8 to 11 replaced. Any gap past the old end is
     * filled with zeros.
     */
    public static boolean writeAt(long id, int index, byte [] buf, int len)
    
    {
    	// A negative index throws, whereas every other failure returns false.
    	if (index < 0)
    	{
    		throw new IllegalArgumentException("index (" + index + ") must be greater than or equal to 0.");
    	}
    	
        MTAudioOutStream os = streamMap.get(id);
        
        if (os == null)
        {
            logger.error("AudioOutStream " + id + " was not found.");
            return false;
        }
        
        synchronized (os.lock)
        {
	        logger.trace("Writing " + len + " bytes to the output stream.");
	        try
	        {
	        	// Rebuild our byte buffer with the supplied data inserted at index
	        	byte [] bArray = os._outStream.toByteArray();
	        	byte [] copiedArray;
	        	
                if ((index + len) > bArray.length)
                {
                    copiedArray = new byte[index + len];    
                }
                else
                {
                    copiedArray = new byte[bArray.length];
                }

	        	System.arraycopy(bArray, 0, copiedArray, 0, bArray.length);
	        	System.arraycopy(buf, 0, copiedArray, index, len);
	        	
	        	// We want to start over with the byte array output stream as we can't 
                // overwrite at a particular position in it.
	            os._outStream = new ByteArrayOutputStream();
	        	os._outStream.write(copiedArray, 0, copiedArray.length);
	        	return true;
	        }
	        catch (Throwable t)
	        {
	            logger.warn("Caught exception in writeAt()", t);
	            return false;
	        }
        } 
    }    
    
    /**
     * Only unregisters the id; after this, write and writeAt with this id return false.
     */
    public void close() throws IOException
    {
        streamMap.remove(_id);
    }
}
