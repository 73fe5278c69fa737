/*
 * Each test sends Log to a file in JUnit's temporary directory, using logTo, then logs and checks
 * the file or the captured console. Log's settings are static, so every test has to call logTo
 * before its first log call.
 */
package com.sysalor.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LogTest {

    @TempDir
    Path dir;

    private Path logTo(String name, int level) {
        Path file = dir.resolve(name);
        LogSettings.fileName = file.toString();
        Log.setLevel(level);
        return file;
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file));
    }

    @Test
    public void fileLevelsWriteToTheFile() throws IOException {
        Path file = logTo("file.log", Log.FILE);
        Log.logMessage("plain");
        Log.logAtLevel("stamped", Log.FILE_TIMESTAMP);
        Log.logThrowableAtLevel(new IllegalStateException("boom"), Log.FILE_TIMESTAMP);

        // File output is split on "\n", while console output is compared with
        // System.lineSeparator(), so the file is expected to use "\n" on every platform.
        String[] lines = read(file).split("\n");
        assertEquals("plain", lines[0]);
        // Expects a timestamp of three-letter day and month, two-digit day, a time, a zone and a
        // four-digit year, followed by a colon and the message.
        assertTrue(lines[1].matches("\\w{3} \\w{3} \\d{2} \\d{2}:\\d{2}:\\d{2} .+ \\d{4}:stamped"), lines[1]);
        assertEquals("java.lang.IllegalStateException: boom", lines[2]);
        // The stack trace should come after the exception line, with each frame written as a tab
        // and "at", starting from this test class.
        assertTrue(lines[3].startsWith("\tat com.sysalor.log.LogTest."), lines[3]);
    }

    @Test
    public void consoleLevelPrintsAndWritesNoFile() throws IOException {
        Path file = logTo("console.log", Log.CONSOLE);
        // System.out is put back in the finally block, so a failing log call cannot leave later
        // tests writing into the capture buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            Log.logMessage("to console");
        }
        finally {
            System.setOut(out);
        }
        assertEquals("to console" + System.lineSeparator(), captured.toString());
        assertFalse(Files.exists(file));
    }

    @Test
    public void invalidLevelsAreIgnored() throws IOException {
        Path file = logTo("levels.log", Log.FILE);
        Log.logAtLevel("off", Log.LEVEL_OFF);
        Log.logAtLevel("too high", Log.BOTH_TRACE + 1);
        // An out-of-range level given to setLevel is expected to leave FILE in force, so "kept"
        // still reaches the file while both rejected messages are missing.
        Log.setLevel(42);
        Log.logMessage("kept");
        assertEquals("kept\n", read(file));
    }

}
