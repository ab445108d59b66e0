/*
 * Runs the view's convert action the way a button click would. It sets the package-private fields
 * directly instead of using the file chooser, then compares the text area with the converter
 * test's expected SQL.
 */
package obrerex;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;

import org.junit.Test;

public class OBREREXViewTest {
    @Test public void convertActionShowsInsertStatements() throws Exception {
        OBREREXApp app = OBREREXApp.getApplication();
        OBREREXView view = new OBREREXView(app);
        view.CSVFile = OBREREXConverterTest.csv(OBREREXConverterTest.CSV);
        view.tableNameField.setText("people");
        app.getContext().getActionMap(view).get("convert").actionPerformed(new ActionEvent(view, 0, "convert"));
        assertEquals(OBREREXConverterTest.SQL, view.SQLArea.getText());
    }
}
