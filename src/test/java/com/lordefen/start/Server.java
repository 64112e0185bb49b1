package com.lordefen.start;

import com.lordefen.server.StandInServer;

/**
 * The one stand-in server of a test run. The app's Retrofit client keeps the base URL it was first built with
 * for the whole JVM, so every test talks to this server, started on first use on a free loopback port.
 */
public final class Server {
    private static StandInServer server;

    private Server() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            StandInServer started = new StandInServer();
            try {
                System.setProperty("dino.server", started.start());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            server = started;
        }
        return server;
    }
}
