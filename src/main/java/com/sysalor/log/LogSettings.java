package com.sysalor.log;

/**
 * Settings that Log reads when it loads and whenever it opens its file.
 */

public class LogSettings {

    /** Log file name; when null, Log uses "out.log". */
    public static String fileName = null;

    /** Log's level when the class loads. */
    public static int defaultLevel = Log.CONSOLE;

    private LogSettings() {}

} /* class LogSettings */
