/*
 * Writes log messages and Throwables to standard output, to an appended log file, or to both,
 * according to an integer level held in static state. The static initializer reads the file name
 * and default level from LogSettings. For any level that writes to the file, setLevel opens that
 * file. Each public method uses either the stored default level or one passed in, and hands its
 * input to one of two synchronized dispatch methods. Those methods switch on the level to a
 * private writer.
 */
package com.sysalor.log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * A class for writing to a log file.
 *
 */

public class Log {

    /**
     * Null until openLogFile succeeds; every file writer checks it, so a failed open drops file
     * output without further errors.
     */
    private static PrintWriter log = null;
    /**
     * Default level for log, logMessage, logThrowable and logBoolean, replaced by setLevel during
     * static initialization.
     */
    private static int level = Log.CONSOLE;
    /**
     * Scratch buffer for the timestamp writers, which are called only from the two synchronized
     * dispatch methods, so one caller at a time uses it.
     */
    private static StringBuffer sb = new StringBuffer();

    /**
     * LEVEL_OFF matches no dispatch case, so a default of -1 silences default-level logging; the
     * explicit-level methods reject it before dispatching.
     */
    public final static int LEVEL_OFF          = -1;
    public final static int CONSOLE            =  0;
    public final static int FILE               =  1;
    public final static int CONSOLE_AND_FILE   =  2;
    public final static int CONSOLE_TIMESTAMP  =  3;
    public final static int FILE_TIMESTAMP     =  4;
    public final static int BOTH_TIMESTAMP     =  5;
    public final static int BOTH_TRACE         =  6;

    private Log() {}

    static {
        initialize();
    }

    public static void close() {
        if (log != null) {
            log.close();
        }
    }

    /**
     * Synchronized on the class so concurrent callers cannot interleave text in sb; a level
     * outside CONSOLE..BOTH_TRACE falls through the switch and writes nothing.
     */
    private static synchronized void dispatch(String msg, int level) {

        // Clear the shared buffer before formatting
        sb.setLength(0);

        switch(level) {
           case CONSOLE:
               printToConsole(msg);
               break;
           case FILE:
               writeToFile(msg);
               break;
           case CONSOLE_AND_FILE:
               logToConsoleAndFile(msg);
               break;
           case CONSOLE_TIMESTAMP:
               printWithTimestamp(msg);
               break;
           case FILE_TIMESTAMP:
               writeWithTimestampToFile(msg);
               break;
           case BOTH_TIMESTAMP:
               logWithTimestamp(msg);
               break;
           case BOTH_TRACE:
               logWithTrace(msg);
               break;
        }
    }

    /**
     * The three plain levels print toString(), the timestamp levels print a stack trace instead,
     * and BOTH_TRACE prints the trace and then a line holding only the date and a colon.
     */
    private static synchronized void dispatchThrowable(Throwable t, int level) {

        // Clear the shared buffer before formatting
        sb.setLength(0);

        switch(level) {
           case CONSOLE:
               printThrowableToConsole(t);
               break;
           case FILE:
               writeThrowableToFile(t);
               break;
           case CONSOLE_AND_FILE:
               logThrowableToConsoleAndFile(t);
               break;
           case CONSOLE_TIMESTAMP:
               printStackTraceToConsole(t);
               break;
           case FILE_TIMESTAMP:
               writeStackTraceToFile(t);
               break;
           case BOTH_TIMESTAMP:
               logStackTrace(t);
               break;
           case BOTH_TRACE:
               logThrowableWithTimestamp(t);
               break;
        }
    }

    private static void printToConsole(String msg) {
        System.out.println(msg);
    }

    private static void printThrowableToConsole(Throwable t) {
        System.out.println(t);
    }

    private static void writeToFile(String msg) {
        if (log != null) log.println(msg);
    }

    private static void writeThrowableToFile(Throwable t) {
        if (log != null) log.println(t);
    }

    private static void logToConsoleAndFile(String msg) {

        System.out.println(msg);

        if (log != null) log.println(msg);
    }

    private static void logThrowableToConsoleAndFile(Throwable t) {

        System.out.println(t);

        if (log != null) log.println(t);
    }

    private static void printWithTimestamp(String msg) {

        sb.append(new Date());
        sb.append(':');
        sb.append(msg);

        System.out.println(sb.toString());
    }

    private static void printStackTraceToConsole(Throwable t) {
        t.printStackTrace();
    }

    private static void writeWithTimestampToFile(String msg) {

        sb.append(new Date());
        sb.append(':');
        sb.append(msg);

        if (log != null) log.println(sb.toString());
    }

    private static void writeStackTraceToFile(Throwable t) {
        if (log != null) t.printStackTrace(log);
    }

    private static void logWithTimestamp(String msg) {

        sb.append(new Date());
        sb.append(':');
        sb.append(msg);

        System.out.println(sb.toString());

        if (log != null) log.println(sb.toString());
    }

    private static void logStackTrace(Throwable t) {

        t.printStackTrace();

        if (log != null) t.printStackTrace(log);
    }

    private static void logWithTrace(String msg) {

        sb.append(new Date());
        sb.append(':');
        sb.append(msg);

        // A new Throwable captures the current call stack, so the output shows where the message
        // was logged from.
        Throwable t = new Throwable();
        t.printStackTrace();

        System.out.println(sb.toString());

        if (log != null) {
            t.printStackTrace(log);
            log.println(sb.toString());
        }
    }

    private static void logThrowableWithTimestamp(Throwable t) {

        sb.append(new Date());
        sb.append(':');

        t.printStackTrace();

        System.out.println(sb.toString());

        if (log != null) {
            t.printStackTrace(log);
            log.println(sb.toString());
        }
    }

    /**
     * Logs the object's toString() at the default log level.
     */
    public static void log(Object obj) {
        dispatch(obj.toString(), level);
    }

    /** Logs a message at the default log level */
    public static void logMessage(String msg) {
        dispatch(msg, level);
    }

    /** Logs a message at the level specified by 'level' */
    public static void logAtLevel(String msg, int level) {
        if (level < CONSOLE || level > BOTH_TRACE) return;
        dispatch(msg, level);
    }

    /** Logs a Throwable at the default level */
    public static void logThrowable(Throwable t) {
        dispatchThrowable(t, level);
    }

    /** Logs a Throwable at the level specified by 'level' */
    public static void logThrowableAtLevel(Throwable t, int level) {
        if (level < CONSOLE || level > BOTH_TRACE) return;
        dispatchThrowable(t, level);
    }

    /** Logs boolean primitives */
    public static void logBoolean(boolean msg) {
        dispatch(String.valueOf(msg), level);
    }

    /**
     * Runs once from the static initializer. Applying the configured level already opens the file
     * for file-writing levels, so the null check stops a second open.
     */
    private static void initialize() {

        close();

        if (LogSettings.fileName == null)
           LogSettings.fileName = "out.log";

        setLevel(LogSettings.defaultLevel);

        if (level == LEVEL_OFF) return;

        if (log == null && level != CONSOLE) {
            openLogFile();
        }
    }

    private static void openLogFile() {

        try {
            // The true argument opens in append mode, keeping earlier entries; the PrintWriter
            // flushes on each println.
            FileOutputStream fs = new FileOutputStream(LogSettings.fileName, true);
            log = new PrintWriter(fs, true);
        }
        catch (IOException e) {
            System.out.println("Could not create logfile");
            System.out.println(e);
        }
    }

    /** Sets the default log level */
    public static void setLevel(int aLevel) {

        // Out-of-range values keep the previous level: setLevel(7) changes nothing, while
        // setLevel(FILE) stores 1, closes any writer and reopens the file.
        if (aLevel < LEVEL_OFF || aLevel > BOTH_TRACE) return;

        level = aLevel;

        // Switching to OFF or CONSOLE leaves an already open writer as it is.
        if (level == LEVEL_OFF || level == CONSOLE) return;

        /* Close any open file before reopening it */
        close();

        openLogFile();
    }

} /* class Log */
