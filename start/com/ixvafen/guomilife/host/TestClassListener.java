package com.ixvafen.guomilife.host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part for the tests (registered in the pom's surefire configuration): tells HostApp
 * which test class runs, so that each test class starts from the server's seed data and signed
 * out, whatever the classes before it did.
 */
public class TestClassListener extends RunListener {
    @Override
    public void testStarted(Description description) {
        // This runs at every test start, not once per class. HostApp resets only when the name
        // differs from the last one.
        System.setProperty("guomilife.testClass", String.valueOf(description.getClassName()));
    }
}
