package com.app.pokktsdk.exceptions;

public class PokktException extends Exception {
    /**
     * Holds the message only when a message constructor ran; otherwise it keeps this default and
     * super's message stays null.
     */
    String message = "Pokkt Exception";

    public PokktException() {
        super();
    }

    public PokktException(Throwable cause) {
        super(cause);
    }

    public PokktException(String message) {
        super(message);
        this.message = message;
    }

    public PokktException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }
}
