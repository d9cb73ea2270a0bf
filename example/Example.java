// Shows the Aqua controls of the legacy module and hands macOS's application events to a JfwApplication.
import ch.talterio.apple.jfw.Mac;
import ch.talterio.apple.ui.legacy.*;
import ch.talterio.jfw.JfwApplication;
import ch.talterio.jfw.components.*;
import ch.talterio.jfw.data.DataItem;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Date;
import java.util.List;

import javax.swing.*;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import stubs.MacDesktop;

public class Example {

    public static void main(String[] args) throws Exception {
        JFrame frame = new JFrame("Example");
        // Creating the application registers it as JfwApplication.thisApp, so no reference to it
        // needs to be kept.
        new JfwApplication() {
            public void performAppleHandleAbout() {
                JOptionPane.showMessageDialog(frame, "jfw Apple support");
            }

            public void performAppleHandleQuit() {
                System.exit(0);
            }

            public void performAppleOpenFile(File file) {
                frame.setTitle(file.getName());
            }
        };
        // The desktop's peer is replaced before Mac registers its handlers, so mac.about, mac.quit
        // and mac.openFiles below reach the handlers that Mac sets.
        MacDesktop mac = MacDesktop.install();
        Mac.handleApplicationEvents();

        // The application menu and the Finder of macOS.
        JMenu application = new JMenu("Application");
        // These items fire the application events that macOS would send, and those events come
        // back through the perform methods above.
        application.add("About").addActionListener(e -> mac.about());
        application.add("Quit").addActionListener(e -> mac.quit());
        frame.setJMenuBar(new JMenuBar());
        frame.getJMenuBar().add(application);

        JPopupMenu menu = new JPopupMenu();
        menu.add("Save as");
        // With an action, the button is a split button: its main part sets the title and its arrow
        // opens the menu.
        MenuButton save = new MenuButton("Save", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                frame.setTitle("Saved");
            }
        }, menu);
        save.setUI(new JfwAppleButtonMenuUI(save));

        ComboField words = new ComboField(new Object[] { "alpha", "beta", "gamma" });
        // A popup 160 pixels wide replaces the default of -1, which uses the box's own width.
        words.setPopupWidth(160);
        words.setUI(new BasicComboBoxUI() {
            protected ComboPopup createPopup() {
                return new JfwAppleComboFieldPopupUI(comboBox);
            }
        });

        DataItem bern = new DataItem(), basel = new DataItem();
        bern.put("name", "Bern");
        bern.put("code", "BE");
        basel.put("name", "Basel");
        basel.put("code", "BS");
        // Each DataItem shows through the format, so bern reads "Bern (BE)".
        AutoComboBox cities = new AutoComboBox(new Object[] { bern, basel }, "{name} ({code})");
        cities.setEditor(new JfwAppleAutoComboBoxEditor(cities));

        JComboBox<Object> date = new JComboBox<>(new Object[] { new Date() });
        // The date editor is shown only because the box is editable.
        date.setEditable(true);
        date.setEditor(new JfwAppleDateChooserEditor());

        frame.setLayout(new FlowLayout());
        for (JComponent c : new JComponent[] { save, words, cities, date })
            frame.add(c);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
        // The first argument is opened as Finder would open it, so the title becomes the file's
        // name.
        if (args.length > 0)
            mac.openFiles(List.of(new File(args[0])));
    }
}
