/*
 * Static logging helpers: the console overloads return without writing anything, while printToFile
 * appends a line either to a given File or to a named file in the configured temp directory.
 */
package zws.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zws.application.Names;
import zws.application.Properties;

public class LogWriterOLD {


    public static void printOnConsole(Object o, String m) {
        // Calls o.getClass(), so a null o throws NullPointerException.
        LogWriterOLD.printOnConsole(o.getClass(), m);
    }


    public static void printOnConsole(Object o, String m, Object message) {
        LogWriterOLD.printOnConsole(o.getClass(), m, message);
    }


    public static void printOnConsole(Class c, String m) {
        return;
    }


    public static void printOnConsole(Class c, String m, Object message) {
        return;
    }


    public static void printToFile(File file, String message) {
        if(null == message) { return; }
        try {
            // The file is opened in append mode, and each call writes the line separator before
            // the message, so every message starts on its own line after earlier content. The
            // bytes use the platform default encoding. An IOException is printed and not passed on
            // to the caller.
            FileOutputStream fos = new FileOutputStream(file, true);
            fos.write(Names.NEW_LINE.getBytes());
            fos.write(message.getBytes());
            fos.close();
        }
        catch(IOException ioe) {
            ioe.printStackTrace();
        }
        return;
    }


    public static void printToFile(String filename, String message) {
        // The path is built by joining the TEMP_DIR property, the separator from Names and the
        // given name as text; whether the directory exists is not checked.
        LogWriterOLD.printToFile(
                                 new File(
                                          new StringBuffer()
                                          .append(Properties.get(Names.TEMP_DIR))
                                          .append(Names.PATH_SEPARATOR)
                                          .append(filename)
                                          .toString()
                                          ),
                                 message
                                 );

        return;
    }


    public static void printOnConsole(Object object) {
        return;
    }


    public static void printOnConsole(int message) {
        return;
    }


    public static void printOnConsole(long message) {
        return;
    }


    public static void printOnConsole(char message) {
        return;
    }


}
