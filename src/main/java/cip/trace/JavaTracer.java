/*
 * Passes error messages and their throwables from the native libraries to a log4j logger named
 * after this class.
 */
package cip.trace;

import org.apache.log4j.Logger;

/**
 * Reports failures of the native libraries through log4j.
 */
public class JavaTracer {
	private static final Logger log = Logger.getLogger(JavaTracer.class);

	public void error(String message, Throwable t) {
		log.error(message, t);
	}
}
