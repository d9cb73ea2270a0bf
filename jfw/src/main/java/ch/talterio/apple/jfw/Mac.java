/*
 * Registers About, Quit and Open Files handlers with the AWT Desktop and forwards each event to
 * the running JfwApplication instance. The setters are called through reflection, so any failure
 * to find or call one surfaces as a single RuntimeException.
 */
package ch.talterio.apple.jfw;

import ch.talterio.jfw.JfwApplication;

import java.awt.Desktop;
import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;
import java.awt.desktop.OpenFilesEvent;
import java.awt.desktop.OpenFilesHandler;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;

public class Mac {

    public static void handleApplicationEvents() {
        try {
            // getDesktop throws when the platform lacks desktop support; the catch below wraps
            // that too.
            Desktop desktop = Desktop.getDesktop();

            // getDeclaredMethod searches only methods declared by desktop's runtime class,
            // matching the exact parameter type.
            desktop.getClass().getDeclaredMethod("setAboutHandler", AboutHandler.class)
                    .invoke(desktop, new AboutHandler() {
                        @Override
                        public void handleAbout(AboutEvent e) {
                            JfwApplication.thisApp.performAppleHandleAbout();
                        }

                    });

            desktop.getClass().getDeclaredMethod("setQuitHandler", QuitHandler.class)
                    .invoke(desktop, new QuitHandler() {

                        @Override
                        public void handleQuitRequestWith(QuitEvent e, QuitResponse response) {
                            JfwApplication.thisApp.performAppleHandleQuit();
                        }
                    });

            desktop.getClass().getDeclaredMethod("setOpenFileHandler", OpenFilesHandler.class)
                    .invoke(desktop, new OpenFilesHandler() {
                        @Override
                        public void openFiles(OpenFilesEvent e) {
                            // Only the first file of the event is forwarded; any further files are
                            // ignored.
                            JfwApplication.thisApp.performAppleOpenFile(e.getFiles().get(0));
                        }
                    });

        } catch (Exception e) {
            // A failure on one setter skips registration of all handlers after it.
            throw new RuntimeException("Could not register Handlers at Desktop", e);
        }
    }

}
