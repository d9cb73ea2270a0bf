/*
 * A button tied to a popup menu and, for a split button, an action. Its Model records whether the
 * menu is showing, so a UI can paint that state. showMenu sets the flag before showing the menu
 * below the button, and the menu's will-become-invisible event clears it, however the menu closes.
 */
package ch.talterio.jfw.components;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

// Button that opens a menu; with an action it is a split button. The action is kept here, not set
// on the button, so a disabled action leaves the button enabled.
public class MenuButton extends JButton {

    public static class Model extends DefaultButtonModel {

        private boolean popupVisible;

        public boolean isPopupVisible() {
            return popupVisible;
        }

        public void setPopupVisible(boolean popupVisible) {
            this.popupVisible = popupVisible;
            // Firing the change lets model listeners repaint for the new popup state.
            fireStateChanged();
        }
    }

    private final Action action;
    private final JPopupMenu menu;

    public MenuButton(String text, Action action, JPopupMenu menu) {
        super(text);
        this.action = action;
        this.menu = menu;
        // The Model is installed here so that the casts to Model in this class and its UIs hold.
        setModel(new Model());
        menu.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                ((Model) getModel()).setPopupVisible(false);
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }

    @Override
    public Action getAction() {
        // Gives the kept action, although setAction never put it on the button.
        return action;
    }

    public boolean isSplitButton() {
        return action != null;
    }

    public void showMenu() {
        ((Model) getModel()).setPopupVisible(true);
        menu.show(this, 0, getHeight());
    }

    /**
     * Needs a split button, since a null action gives a NullPointerException.
     */
    public void performAction() {
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
    }
}
