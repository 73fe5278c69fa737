/*
 * Opens a URL in an external browser by starting an operating-system process. On Windows it runs
 * rundll32 with url.dll's file protocol handler. Elsewhere it first asks a running Netscape to
 * open the URL; if that command exits with a nonzero code, it starts a new Netscape with the URL.
 * Failures are printed to standard error and not thrown.
 */
package com.sysalor.util;

import java.io.IOException;

public class Browser {

   private final static String OS_NAME_WINDOWS           = "Windows";
   private final static String RUNDLL_COMMAND            = "rundll32";
   private final static String FILE_PROTOCOL_HANDLER     = "url.dll,FileProtocolHandler";
   private final static String NETSCAPE_COMMAND          = "netscape";
   private final static String NETSCAPE_REMOTE_ARGS      = "-remote openURL";

   private Browser() {}
   
   public static void openBrowser (String urlStr) {

      boolean windows = isWindows();
      // Text of the command being tried, kept only for the error messages.
      String cmd = null;

      try {
         if (windows) {
            cmd = RUNDLL_COMMAND + " " + FILE_PROTOCOL_HANDLER + " " + urlStr;
            Runtime.getRuntime().exec(new String[] {RUNDLL_COMMAND, FILE_PROTOCOL_HANDLER, urlStr});
         }
         else {
            // assume netscape
            cmd = NETSCAPE_COMMAND + " " + NETSCAPE_REMOTE_ARGS + "(" + urlStr + ")";
            Process p = Runtime.getRuntime().exec(new String[] {NETSCAPE_COMMAND, "-remote", "openURL(" + urlStr + ")"});
            // if the remote command fails, start a new browser with the URL
            try {
               // Blocks the caller until the remote command exits; a nonzero code is taken to mean
               // no running instance accepted the URL.
               int exitCode = p.waitFor();
               if (exitCode != 0) {
                  cmd = NETSCAPE_COMMAND + " " + urlStr;
                  Runtime.getRuntime().exec(new String[] {NETSCAPE_COMMAND, urlStr});
               }
            }
            catch (InterruptedException e) {
               System.err.println("Error bringing up browser, cmd='"
               + cmd + "'");
               System.err.println("Caught: " + e);
            }
         }
      }
      catch (IOException e) {
         System.err.println("Could not invoke browser, command=" + cmd);
         System.err.println("Caught: " + e);
      }
   }

   public static boolean isWindows () {

      String osName = System.getProperty("os.name");

      // Matches by prefix, e.g. "Windows 10"; a missing property counts as not Windows.
      if (osName != null && osName.startsWith(OS_NAME_WINDOWS))
         return true;
      else
         return false;
   }

}
