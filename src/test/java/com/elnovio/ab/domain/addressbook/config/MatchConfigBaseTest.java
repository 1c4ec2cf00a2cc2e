/*
 * Writes an invalid match config to a temporary file, expects MatchConfigBase.loadAndValidate to
 * refuse it with a fixed message, and checks that the details of the failure went to standard
 * error.
 */
package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.ab.StartedApplication;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MatchConfigBaseTest extends StartedApplication {

  @Test
  void invalidMatchConfigIsRefusedWithItsErrorsLogged(@TempDir Path dir) throws Exception {
    File config = dir.resolve("match-config.xml").toFile();
    // One potentialMatchSet for ABPerson pairs an exact LastName field with a startsWith partial
    // match on Suffix; the test expects this content to be rejected by validation.
    Files.writeString(config.toPath(), "<potentialMatchConfig>\n"
        + "  <potentialMatchSet subtype=\"ABPerson\">\n"
        + "    <exactMatchField path=\"LastName\"/>\n"
        + "    <partialMatchField path=\"Suffix\" matchType=\"startsWith\"/>\n"
        + "  </potentialMatchSet>\n"
        + "</potentialMatchConfig>\n");
    PrintStream err = System.err;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    // Standard error is captured only around the call and restored in finally, so later tests keep
    // the real stream even when an assertion fails.
    System.setErr(new PrintStream(log, true));
    try {
      RuntimeException refused = assertThrows(RuntimeException.class, () -> MatchConfigBase.loadAndValidate(config));
      assertEquals("Invalid match config file. Check log for errors", refused.getMessage());
    } finally {
      System.setErr(err);
    }
    assertTrue(log.toString().contains("Error occurred while initializing match-config.xml"), log.toString());
  }
}
