/*
 * Fires about, open-file and quit events through the installed MacDesktop and checks they reach
 * the running JfwApplication in order. Of two opened files, only "a.txt" is expected.
 */
package ch.talterio.apple.jfw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.talterio.jfw.JfwApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.MacDesktop;

class MacTest {

    @Test
    void applicationEventsReachTheRunningApplication() throws Exception {
        List<String> calls = new ArrayList<>();
        // The constructor makes this instance thisApp before the desktop is installed and events
        // are handled.
        new JfwApplication() {
            public void performAppleHandleAbout() {
                calls.add("about");
            }

            public void performAppleHandleQuit() {
                calls.add("quit");
            }

            public void performAppleOpenFile(File file) {
                calls.add(file.getName());
            }
        };
        MacDesktop mac = MacDesktop.install();
        Mac.handleApplicationEvents();
        mac.about();
        mac.openFiles(List.of(new File("a.txt"), new File("b.txt")));
        mac.quit();
        assertEquals(List.of("about", "a.txt", "quit"), calls);
    }
}
