/*
 * Checked exception the inviter-data handler throws when a request fails its credential or
 * field-length checks; every constructor just forwards to Exception.
 */
package com.ixterel.mobee.ws.generic.Exceptions;

public class InvalidWsRequestException extends Exception {
    
    public InvalidWsRequestException() {
        super();
    }

    public InvalidWsRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidWsRequestException(String message) {
        super(message);
    }

    public InvalidWsRequestException(Throwable cause) {
        super(cause);
    }
}
