package stubs;

import java.awt.Desktop;
import java.awt.desktop.*;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

// Stands in for the macOS desktop, whose application events Java has only on macOS.
// Needs --add-opens java.desktop/java.awt=ALL-UNNAMED.
public class MacDesktop {

    private AboutHandler aboutHandler;
    private QuitHandler quitHandler;
    private OpenFilesHandler openFilesHandler;

    public static MacDesktop install() throws ReflectiveOperationException {
        MacDesktop mac = new MacDesktop();
        Class<?> peer = Class.forName("java.awt.peer.DesktopPeer");
        Object proxy = Proxy.newProxyInstance(peer.getClassLoader(), new Class<?>[] { peer }, (p, method, args) -> {
            // The stub answers only as a peer for about, quit and open-file events. isSupported is
            // true for just those three actions, and any other peer method throws
            // UnsupportedOperationException.
            switch (method.getName()) {
            case "isSupported":
                return args[0] == Desktop.Action.APP_ABOUT || args[0] == Desktop.Action.APP_QUIT_HANDLER
                        || args[0] == Desktop.Action.APP_OPEN_FILE;
            case "setAboutHandler":
                mac.aboutHandler = (AboutHandler) args[0];
                return null;
            case "setQuitHandler":
                mac.quitHandler = (QuitHandler) args[0];
                return null;
            case "setOpenFileHandler":
                mac.openFilesHandler = (OpenFilesHandler) args[0];
                return null;
            default:
                throw new UnsupportedOperationException(method.getName());
            }
        });
        Field field = Desktop.class.getDeclaredField("peer");
        field.setAccessible(true);
        field.set(Desktop.getDesktop(), proxy);
        return mac;
    }

    public void about() {
        aboutHandler.handleAbout(new AboutEvent());
    }

    public void quit() {
        quitHandler.handleQuitRequestWith(new QuitEvent(), new QuitResponse() {
            public void performQuit() {
                System.exit(0);
            }

            public void cancelQuit() {
            }
        });
    }

    public void openFiles(List<File> files) {
        openFilesHandler.openFiles(new OpenFilesEvent(files, null));
    }
}
