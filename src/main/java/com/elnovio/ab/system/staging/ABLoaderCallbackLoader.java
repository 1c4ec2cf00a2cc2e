package com.elnovio.ab.system.staging;

import com.elnovio.ab.domain.addressbook.loader.KeywordLoaderCallback;
import com.elnovio.pl.system.dependency.PLDependencies;

/**
 * Registers the address book's loader callbacks with the platform's staging table loader.
 */
public class ABLoaderCallbackLoader {

  public static void init() {
    PLDependencies.setLoaderCallbacks(new KeywordLoaderCallback[]{new KeywordLoaderCallback()});
  }
}
