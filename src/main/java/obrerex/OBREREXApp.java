package obrerex;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class OBREREXApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // launch calls startup on the Swing event dispatch thread, where the view's components
        // must be built.
        show(new OBREREXView(this));
    }

    /**
     * Leaves the specified window as it is; no additional configuration is applied.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of OBREREXApp
     */
    public static OBREREXApp getApplication() {
        // Only valid after launch has created the instance for this class.
        return Application.getInstance(OBREREXApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(OBREREXApp.class, args);
    }
}
