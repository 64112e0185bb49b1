/*
 * Checked exception that carries a detail message and, optionally, the cause that triggered it.
 */
package app.apk;

public class ApkParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ApkParseException(String detailMessage) {
        super(detailMessage);
    }

    public ApkParseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
