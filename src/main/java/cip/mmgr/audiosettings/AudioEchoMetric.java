package cip.mmgr.audiosettings;

/**
 * Holds the four echo values as returned by AudioSettings.mtGetEchoMetrics. All four are plain
 * ints with setters, so the object stays mutable after creation.
 */
public class AudioEchoMetric {

	private int erl;
	private int erle;
	private int rerl;
	private int anlp;
	
	/**
	 * Private, so outside code must supply all four values at once.
	 */
	private AudioEchoMetric() { }
	
	public AudioEchoMetric(int erl, int erle, int rerl, int anlp)
	{
		this.erl=erl;
		this.erle=erle;
		this.rerl=rerl;
		this.anlp=anlp;
	}

	/**
	 * @return the erl
	 */
	public int getErl() {
		return erl;
	}

	/**
	 * @param erl the erl to set
	 */
	public void setErl(int erl) {
		this.erl = erl;
	}

	/**
	 * @return the erle
	 */
	public int getErle() {
		return erle;
	}

	/**
	 * @param erle the erle to set
	 */
	public void setErle(int erle) {
		this.erle = erle;
	}

	/**
	 * @return the rerl
	 */
	public int getRerl() {
		return rerl;
	}

	/**
	 * @param rerl the rerl to set
	 */
	public void setRerl(int rerl) {
		this.rerl = rerl;
	}

	/**
	 * @return the anlp
	 */
	public int getAnlp() {
		return anlp;
	}

	/**
	 * @param anlp the anlp to set
	 */
	public void setAnlp(int anlp) {
		this.anlp = anlp;
	}
	
}
