/*
 * Checks that one fixed CSV gives the expected SQL through all three converter inputs: a path, a
 * File, and rows held in memory with separate headers. The expected text shows that each data row
 * becomes its own INSERT statement, with the header as the column list. Values are quoted, single
 * quotes are doubled, and a quoted CSV field keeps its comma.
 */
package obrerex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;

public class OBREREXConverterTest {
    /**
     * The quoted second field holds a comma that must stay inside one value, and O'Brien holds a
     * quote that must be escaped.
     */
    static final String CSV = "name,city\nAnn,\"Paris, TX\"\nO'Brien,Cork\n";
    static final String SQL =
        "INSERT INTO people\n(name,city)\nVALUES\n('Ann','Paris, TX');\n\n"
        + "INSERT INTO people\n(name,city)\nVALUES\n('O''Brien','Cork');\n\n";

    //writes the text to a temporary CSV file
    static File csv(String text) throws Exception {
        File file = File.createTempFile("obrerex", ".csv");
        // The file is removed when the JVM exits, so test runs leave no files behind.
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    @Test public void convertsFileByNameAndByFile() throws Exception {
        File file = csv(CSV);
        assertEquals(SQL, new OBREREXConverter(file.getPath(), "people").getSQL());
        assertEquals(SQL, new OBREREXConverter(file, "people").getSQL());
    }

    @Test public void convertsRowsInMemory() throws Exception {
        String[][] rows = {{"Ann", "Paris, TX"}, {"O'Brien", "Cork"}};
        assertEquals(SQL, new OBREREXConverter(rows, new String[] {"name", "city"}, "people").getSQL());
    }

    @Test public void givesNothingWithoutData() throws Exception {
        assertEquals("", new OBREREXConverter(csv("name,city\n"), "people").getSQL());
        // The cast to File is needed because a bare null would be ambiguous between the path and
        // File constructors.
        assertEquals("", new OBREREXConverter((File) null, "people").getSQL());
    }

    @Test(expected = FileNotFoundException.class) public void failsForMissingFile() throws Exception {
        // This relative path does not exist, so the test passes only if the converter throws
        // FileNotFoundException.
        new OBREREXConverter(new File("no-such-file.csv"), "people").getSQL();
    }
}
