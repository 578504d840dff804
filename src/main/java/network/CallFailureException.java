/*
 * An exception carrying an optional HTTP response, cause and message; getCause and getMessage
 * return the stored fields instead of the superclass values.
 */
package network;

import app.http.response.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CallFailureException extends IllegalStateException {

    private final HttpResponse response;

    private final Throwable cause;

    private final String message;

    /**
     * Kotlin default-argument bridge: bits 1, 2 and 4 of defaults replace response, cause and
     * message with null, e.g. defaults 6 keeps only response.
     */
    public CallFailureException(HttpResponse response, Throwable cause, String message, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? null : response, (defaults & 2) != 0 ? null : cause, (defaults & 4) != 0 ? null : message);
    }

    public CallFailureException(HttpResponse response, Throwable cause, String message) {
        this.response = response;
        this.cause = cause;
        this.message = message;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
