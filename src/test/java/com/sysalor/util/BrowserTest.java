/*
 * Checks Browser against a stub netscape script that logs each call. The first URL finds no
 * browser running and starts one, and once that launch is logged the second URL is expected to
 * open remotely, with its query and space passed through unchanged.
 */
package com.sysalor.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * Runs against stubs/netscape, which Surefire puts first on PATH, logging to $NETSCAPE_LOG.
 */
public class BrowserTest {

   private static String read (File file) throws IOException {
      return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
   }

   @Test
   public void firstUrlStartsTheBrowserAndLaterOnesOpenRemotely() throws Exception {
      File log = new File(System.getenv("NETSCAPE_LOG"));
      // The old log is deleted so that only this run's lines are compared.
      log.delete();

      Browser.openBrowser("http://localhost/one");
      // the fallback launch is not waited for
      for (int i = 0; i < 50 && !read(log).contains("started "); i++) {
         // Polls for up to 50 × 100 ms, which is five seconds, so that the second call sees a
         // running browser; read returns "" until the file exists.
         Thread.sleep(100);
      }
      Browser.openBrowser("http://localhost/two?a=1 b");

      assertEquals("no browser running for http://localhost/one\n"
         + "started http://localhost/one\n"
         + "opened remotely http://localhost/two?a=1 b\n", read(log));
   }

}
