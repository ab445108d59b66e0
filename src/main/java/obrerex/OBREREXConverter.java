package obrerex;

import com.Ostermiller.util.CSVParser;
import com.Ostermiller.util.LabeledCSVParser;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OBREREXConverter {
    File               CSVFile;
    LabeledCSVParser currentParser;
    String[][]       currentTableData;
    String[]         currentTableHeaders;
    String            tableName;
    
    
    public OBREREXConverter(String fileName, String tableNameIn){
        tableName = tableNameIn;
        CSVFile   = new File(fileName);
    }
    
    public OBREREXConverter(File file, String tableNameIn){
        CSVFile   = file;
        tableName = tableNameIn;
    }
    
    public OBREREXConverter(String[][] data, String[] headers, String tableNameIn){
        currentTableData    = data;
        currentTableHeaders = headers;
        tableName           = tableNameIn;
    }
    
    private void parseCSV() throws IOException{
        try {
            //read contents of file
            Scanner fileReader = new Scanner(CSVFile);
            String fileInString = ""; //hold file as string
            while (fileReader.hasNextLine()) {
                // Scanner strips line endings, so each line gets one newline back for the CSV
                // parser; the last line ends with one too.
                fileInString += String.format("%s\n", fileReader.nextLine());
            }
            //pass string to parser
            currentParser = new LabeledCSVParser(new CSVParser(new StringReader(fileInString)));

        } catch (IOException ex) {
            System.out.println("errored");
            Logger.getLogger(OBREREXView.class.getName()).log(Level.SEVERE, null, ex);
            // Rethrown after logging so getSQL never goes on to read a parser that was not
            // created.
            throw ex;
        }   
    }
    
    //doubles single quotes so a value cannot end its SQL string literal early
    private static String escapeValue(String value){
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * A set CSVFile takes precedence over supplied data and headers and replaces them with the
     * parsed file; with neither, an empty string is returned. Example: table t, labels a,b and row
     * x,O'k give INSERT INTO t (a,b) VALUES ('x','O''k'); split over lines and followed by a blank
     * line.
     */
    public String getSQL() throws IOException{
        String[] labels     = null;
        String[][] dataValues = null;
        //parse CSV file
        if(CSVFile != null) {
        	parseCSV();
        	labels = currentParser.getLabels();
        	dataValues = currentParser.getAllValues();
        	currentTableData = dataValues;
        	currentTableHeaders = labels;
        }else if(currentTableData != null && currentTableHeaders != null){
        	dataValues = currentTableData;
        	labels = currentTableHeaders;
        }
        //holds sql statement
        String SQLStatement = "";
        
        if(labels != null && dataValues != null){//checks to make sure there is at least some data
        	currentTableData = dataValues;
            //for each value in dataValues
            for(int i = 0; i<dataValues.length; i++){
                //start INSERT INTO portion of statement
                SQLStatement += "INSERT INTO "+tableName+"\n(";
                //write labels
                for(int n = 0; n<labels.length; n++){
                    //insert labels, adding comma between labels and closing paren after last label/col name
                    if(n != labels.length-1){
                        SQLStatement += labels[n]+",";
                    }else{
                        SQLStatement += labels[n]+")";
                    }
                }
                //write VALUES
                SQLStatement += "\nVALUES\n(";
                //write values
                for(int j = 0; j<dataValues[i].length; j++){
                    if(j != dataValues[i].length-1){
                        // A null value is formatted as the text null inside quotes.
                        SQLStatement += String.format("'%s',", escapeValue(dataValues[i][j]));//insert values, adding comma between values
                    }else{
                        SQLStatement += String.format("'%s');", escapeValue(dataValues[i][j]));//closing paren and semicolon after last value
                    }
                }
                SQLStatement += "\n\n";
            }
        }
        return SQLStatement;
    }
}
