/*
 * Unchecked exception for this module, so callers need no throws clause; each constructor passes
 * its arguments straight to RuntimeException.
 */
package org.gardavan.srvx.exception;

public class SrvxException extends RuntimeException {

    public SrvxException() {
    }

    public SrvxException(String message) {
        super(message);
    }

    public SrvxException(String message, Throwable cause) {
        super(message, cause);
    }

    public SrvxException(Throwable cause) {
        super(cause);
    }

    protected SrvxException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
