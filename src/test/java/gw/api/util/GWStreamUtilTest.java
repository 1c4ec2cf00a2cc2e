/*
 * Exercises the single-element stream helpers, through both the utility class and the enhancement,
 * on streams with zero, one and several elements.
 */
package gw.api.util;

import com.elnovio.ab.StartedApplication;

import gw.util.GWStreamEnhancement;

import java.util.Optional;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class GWStreamUtilTest extends StartedApplication {

  @Test
  void takesTheOnlyElementOrRefuses() {
    assertEquals("a", GWStreamUtil.getSingle(Stream.of("a")));
    assertEquals(Optional.of("a"), GWStreamEnhancement.getAtMostOne(Stream.of("a")));
    // An empty stream gives an empty Optional from getAtMostOne, while getSingle throws on it.
    assertEquals(Optional.empty(), GWStreamUtil.getAtMostOne(Stream.empty()));
    assertEquals("This stream is empty!",
        assertThrows(IllegalStateException.class, () -> GWStreamEnhancement.getSingle(Stream.empty())).getMessage());
    assertEquals("This stream contains more than one element!",
        assertThrows(IllegalStateException.class, () -> GWStreamUtil.getSingle(Stream.iterate(1, i -> i + 1))).getMessage());
    assertThrows(IllegalStateException.class, () -> GWStreamUtil.getAtMostOne(Stream.of("a", "b")));
  }
}
