// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.impl;

/** How many rows a result reads at a time as it is iterated. */
public class ResultSetChunkingProcessor {
  private final int _chunkSize;

  public ResultSetChunkingProcessor(int chunkSize) {
    _chunkSize = chunkSize;
  }

  public int getChunkSize() {
    return _chunkSize;
  }
}
