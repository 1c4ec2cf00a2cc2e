// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.batchprocessing;

/** Shared settings of background processes. */
public class BatchProcessUtil {
  /** How many rows a background process reads at a time. */
  public static final ChunkSize BACKGROUND_PROCESS_DEFAULT_CHUNK_SIZE = new ChunkSize(100);

  private BatchProcessUtil() {
  }

  public static final class ChunkSize {
    private final int _size;

    private ChunkSize(int size) {
      _size = size;
    }

    public int getChunkSize() {
      return _size;
    }
  }
}
