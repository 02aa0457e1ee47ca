/*
 * An IOException that carries an integer status code; its constructors follow IOException's
 * message and cause forms, and each one also stores the code.
 */
package app.runtime;

import java.io.IOException;

public class StatusIOException extends IOException 
{
    /**
     * Set once in every constructor and never changed afterwards.
     */
    public final int statusCode;

    public StatusIOException(final int statusCode) {
       super();
       this.statusCode = statusCode;
    }

    public StatusIOException(final String message, final int statusCode) {
       super(message);
       this.statusCode = statusCode;
    }
    
    public StatusIOException(final int statusCode, final String message, final Throwable cause) {
       super(message, cause);
       this.statusCode = statusCode;
    }
    
    public StatusIOException(final int statusCode, final Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }    
}
