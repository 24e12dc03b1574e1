/*
 * The start: runs the app the way its users do, under Robolectric with the stand-in server, and takes
 * commands on standard input, one a line (stubs/start/run.sh builds and calls this):
 *   screen                       what the screen shows (id | class | text) and a PNG of it
 *   tap <id-name or text>        clicks it, or its nearest clickable parent
 *   type <id-name> <text>        types into a text field
 *   enter <id-name>              presses the keyboard's action key (search, send...) in a text field
 *   item <id-name> <n>           clicks the n-th item of a list or grid, or turns a pager to page n
 *   swipe <id-name> up|down      drags a finger over it: up goes on toward a list's end, down pulls
 *   push <text>                  a push notification arrives (JPush) and the user opens it
 *   back | wait <ms> | grant | deny | result <file> | result cancel | quit
 * After each command the app runs until idle; the current activity and new toasts are printed.
 */
package standin.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.PrintStream;

public final class Start {

    /** The session's output; the app's own logging goes to stderr. */
    static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true);

    public static void main(String[] args) {
        System.setOut(System.err);
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            OUT.println("! " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
