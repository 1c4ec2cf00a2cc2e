package gw.api.util;

import java.util.Iterator;
import java.util.Optional;
import java.util.stream.Stream;

public class GWStreamUtil
{

  /**
   * Returns the only element of the stream, if it contains one, or empty if it contains
   * no elements.
   */
  public static <T> Optional<T> getAtMostOne(Stream<T> stream)
  {
    final Iterator<T> iterator = stream.iterator();
    Optional<T> answer = Optional.empty();
    if (iterator.hasNext())
    {
      answer = Optional.of(iterator.next());
    }
    // Checked after taking one element, so at most two are read even from an endless stream. An
    // empty stream passes both checks.
    if (iterator.hasNext())
    {
      throw new IllegalStateException("This stream contains more than one element!");
    }

    return answer;
  }


  /**
   * Returns the only element of the stream if it contains one, or throws an
   * IllegalStateException if the stream is empty OR contains more than one element
   */
  public static <T> T getSingle(Stream<T> stream) {
    // Only the empty case is turned into an exception here. More than one element already throws
    // inside getAtMostOne.
    return getAtMostOne(stream).orElseThrow(() -> new IllegalStateException("This stream is empty!"));
  }

}
