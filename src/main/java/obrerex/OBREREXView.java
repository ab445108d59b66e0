/*
 * Builds the main window, where the user picks a CSV file, types a table name and sees the
 * generated INSERT statements in a scrolling text area. The constructor fetches the "openFile" and
 * "convert" actions and puts them on buttons above the text area. openFile stores the chosen file
 * in CSVFile, and convert later passes that file and the text field's contents to the converter.
 * If no file has been chosen, CSVFile is still null when convert runs.
 */
package obrerex;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame.
 */
public class OBREREXView extends FrameView {
    /**
     * Set only by openFile or by code in the same package, and null until a file is approved in
     * the chooser.
     */
    File       CSVFile;
    JTextField tableNameField = new JTextField(20);
    JTextArea  SQLArea        = new JTextArea(20, 60);

    public OBREREXView(SingleFrameApplication app) {
        super(app);
        // The names looked up below must match the @Action methods of this class, because the
        // framework builds this map from those annotated methods.
        ActionMap actionMap = app.getContext().getActionMap(OBREREXView.class, this);
        JPanel topPanel = new JPanel();
        topPanel.add(new JButton(actionMap.get("openFile")));
        topPanel.add(new JLabel("Table name:"));
        topPanel.add(tableNameField);
        topPanel.add(new JButton(actionMap.get("convert")));
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(topPanel, BorderLayout.NORTH);
        mainPanel.add(new JScrollPane(SQLArea), BorderLayout.CENTER);
        setComponent(mainPanel);
    }

    /**
     * Shows a file chooser and keeps the chosen CSV file.
     */
    @Action public void openFile() {
        JFileChooser chooser = new JFileChooser();
        // Cancelling or closing the dialog leaves any earlier choice in place.
        if (chooser.showOpenDialog(getFrame()) == JFileChooser.APPROVE_OPTION) {
            CSVFile = chooser.getSelectedFile();
        }
    }

    /**
     * Converts the chosen CSV file into INSERT statements for the named table.
     */
    @Action public void convert() {
        try {
            SQLArea.setText(new OBREREXConverter(CSVFile, tableNameField.getText()).getSQL());
        } catch (IOException ex) {
            // A read failure, such as a missing file, is only logged, and the text area keeps
            // whatever it showed before.
            Logger.getLogger(OBREREXView.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
