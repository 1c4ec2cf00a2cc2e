// Stand-in for the host platform's type of this name.
package com.elnovio.outboundfile.batch;

import com.elnovio.pl.system.config.AppSettings;

import gw.processes.BatchProcess;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import typekey.BatchProcessType;

/**
 * Closes the outbound files: each file written so far in the "open" subdirectory of the outbound
 * directory (setting outboundfile.directory) moves to its "closed" subdirectory for pick-up.
 */
public class OutboundFileBatchProcess implements BatchProcess {
  private final BatchProcessType _type;
  private int _filesClosed;

  public OutboundFileBatchProcess(BatchProcessType type) {
    _type = type;
  }

  public BatchProcessType getType() {
    return _type;
  }

  public void run() {
    String directory = AppSettings.get("outboundfile.directory");
    if (directory == null) {
      throw new IllegalStateException("Outbound file batch process: the setting outboundfile.directory is not set");
    }
    Path outbound = Paths.get(directory);
    try {
      Path open = Files.createDirectories(outbound.resolve("open"));
      Path closed = Files.createDirectories(outbound.resolve("closed"));
      List<Path> files;
      try (Stream<Path> list = Files.list(open)) {
        files = list.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
      }
      for (Path file : files) {
        Files.move(file, closed.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        _filesClosed++;
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int getFilesClosed() {
    return _filesClosed;
  }
}
