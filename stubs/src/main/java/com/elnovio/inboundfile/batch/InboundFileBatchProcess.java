// Stand-in for the host platform's type of this name.
package com.elnovio.inboundfile.batch;

import com.elnovio.pl.system.config.AppSettings;

import gw.processes.BatchProcess;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import typekey.BatchProcessType;

/**
 * Reads the files waiting in the inbound directory (setting inboundfile.directory), one record a
 * line, and moves each file read to its "done" subdirectory.
 */
public class InboundFileBatchProcess implements BatchProcess {
  private final BatchProcessType _type;
  private final String _description;
  private int _filesRead;
  private int _recordsRead;

  public InboundFileBatchProcess(BatchProcessType type, String description) {
    _type = type;
    _description = description;
  }

  public BatchProcessType getType() {
    return _type;
  }

  public String getDescription() {
    return _description;
  }

  public void run() {
    String directory = AppSettings.get("inboundfile.directory");
    if (directory == null) {
      throw new IllegalStateException(_description + ": the setting inboundfile.directory is not set");
    }
    Path inbound = Paths.get(directory);
    try {
      Path done = Files.createDirectories(inbound.resolve("done"));
      List<Path> files;
      try (Stream<Path> list = Files.list(inbound)) {
        files = list.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
      }
      for (Path file : files) {
        _recordsRead += Files.readAllLines(file, StandardCharsets.UTF_8).size();
        Files.move(file, done.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        _filesRead++;
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int getFilesRead() {
    return _filesRead;
  }

  public int getRecordsRead() {
    return _recordsRead;
  }
}
