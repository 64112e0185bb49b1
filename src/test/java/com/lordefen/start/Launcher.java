package com.lordefen.start;

import com.lordefen.server.StandInServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** README's start: the stand-in server on a free loopback port, then the app from its launcher on Robolectric. */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        System.setProperty("dino.server", server.start());
        System.out.println("stand-in server at " + server.baseUrl());
        Result r = JUnitCore.runClasses(StartApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
