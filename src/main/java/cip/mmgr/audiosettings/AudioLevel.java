package cip.mmgr.audiosettings;

/**
 * Receive and transmit levels, as returned by mtGetSpeechMetrics and mtGetNoiseMetrics.
 */
public class AudioLevel {

	private int receiveLevel;
	
	private int transmitLevel;
	
	private AudioLevel() { }
	
	/**
	 * Argument order is receive first, then transmit.
	 */
	public AudioLevel(int receive, int transmit)
	{
		this.receiveLevel=receive;
		this.transmitLevel=transmit;
	}

	/**
	 * @return the receiveLevel
	 */
	public int getReceiveLevel() {
		return receiveLevel;
	}

	/**
	 * @param receiveLevel the receiveLevel to set
	 */
	public void setReceiveLevel(int receiveLevel) {
		this.receiveLevel = receiveLevel;
	}

	/**
	 * @return the transmitLevel
	 */
	public int getTransmitLevel() {
		return transmitLevel;
	}

	/**
	 * @param transmitLevel the transmitLevel to set
	 */
	public void setTransmitLevel(int transmitLevel) {
		this.transmitLevel = transmitLevel;
	}
	
}
