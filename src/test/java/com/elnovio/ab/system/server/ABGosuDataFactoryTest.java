/*
 * Generates the configured sample data and reads back every contact's display name. It then checks
 * that an unknown sample method name and a missing one each raise an error naming the
 * GosuSampleDataMethod parameter, without adding contacts.
 */
package com.elnovio.ab.system.server;

import com.elnovio.ab.StartedApplication;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.pl.system.config.AppSettings;

import entity.ABContact;

import gw.api.database.Queries;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ABGosuDataFactoryTest extends StartedApplication {

  @Test
  void generatesTheConfiguredSampleDataOrRefuses() throws Exception {
    ABDependencies.getGosuDataFactory().generateSampleData();
    List<String> names = new ArrayList<>();
    for (Object contact : Queries.createQuery(ABContact.TYPE.get()).select()) {
      names.add(((ABContact) contact).getDisplayName());
    }
    // The names come in the order the query returns them.
    assertEquals(List.of("Sample Company", "Ann Sample", "Bob Example"), names);

    // A name with no such method in DataSets gives NoSuchMethodException.
    AppSettings.set("param.GosuSampleDataMethod", "loadNothing");
    assertEquals("The sample data method loadNothing(entity.DataGenerator) does not exist in gw.api.data.DataSets; check the parameter GosuSampleDataMethod.",
        assertThrows(NoSuchMethodException.class, () -> ABDependencies.getGosuDataFactory().generateSampleData()).getMessage());
    // With the setting cleared, the failure is an IllegalArgumentException instead.
    AppSettings.set("param.GosuSampleDataMethod", null);
    assertEquals("No sample data method was found: check GosuSampleDataMethod.",
        assertThrows(IllegalArgumentException.class, () -> ABDependencies.getGosuDataFactory().generateSampleData()).getMessage());
    // Neither failed call added contacts, so the count stays at the three from the first run.
    assertEquals(3, Queries.createQuery(ABContact.TYPE.get()).select().getCount());
  }
}
