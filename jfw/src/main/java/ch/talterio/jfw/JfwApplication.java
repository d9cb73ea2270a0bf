package ch.talterio.jfw;

import java.io.File;

// Base of every jfw application; the one that runs is thisApp.
public abstract class JfwApplication {

    public static JfwApplication thisApp;

    protected JfwApplication() {
        thisApp = this;
    }

    public abstract void performAppleHandleAbout();

    public abstract void performAppleHandleQuit();

    public abstract void performAppleOpenFile(File file);
}
