// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.config;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import typekey.ContactBidiRel;
import typekey.ContactRel;

/**
 * The relationships allowed between contacts. The file has one line per ContactRel code:
 * {@code code = forward role, reverse role, source subtype, related subtype}; lines starting with
 * # are comments.
 */
public class ContactRelationshipConfigFile {
  private final Map<ContactRel, ContactRelationshipPair> _pairs = new LinkedHashMap<>();
  private final Map<ContactBidiRel, ContactRelationshipAccessor> _accessors = new LinkedHashMap<>();

  public static ContactRelationshipConfigFile load(File file) {
    List<String> lines;
    try {
      lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    ContactRelationshipConfigFile config = new ContactRelationshipConfigFile();
    for (String line : lines) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      String[] keyValue = line.split("=", 2);
      String[] parts = keyValue.length == 2 ? keyValue[1].split(",") : new String[0];
      if (parts.length != 4) {
        throw new IllegalArgumentException(file.getName() + ": expected code = forward, reverse, source subtype, related subtype: " + line);
      }
      ContactRel rel = code(ContactRel.get(keyValue[0].trim()), keyValue[0], file);
      ContactBidiRel forward = code(ContactBidiRel.get(parts[0].trim()), parts[0], file);
      ContactBidiRel reverse = code(ContactBidiRel.get(parts[1].trim()), parts[1], file);
      IEntityType source = (IEntityType) TypeSystem.getByRelativeName(parts[2].trim());
      IEntityType target = (IEntityType) TypeSystem.getByRelativeName(parts[3].trim());
      config.add(new ContactRelationshipPair(rel,
          new ContactRelationshipAccessor(forward, rel, true, source, target),
          new ContactRelationshipAccessor(reverse, rel, false, target, source)));
    }
    return config;
  }

  private static <T> T code(T typeKey, String code, File file) {
    if (typeKey == null) {
      throw new IllegalArgumentException(file.getName() + ": unknown code " + code.trim());
    }
    return typeKey;
  }

  private void add(ContactRelationshipPair pair) {
    _pairs.put(pair.getContactRel(), pair);
    _accessors.put(pair.getForwardAccessor().getContactBidiRelCode(), pair.getForwardAccessor());
    _accessors.put(pair.getReverseAccessor().getContactBidiRelCode(), pair.getReverseAccessor());
  }

  /** The pair of a relationship, or null when it is not configured. */
  public ContactRelationshipPair getContactRelationshipPair(ContactRel contactRel) {
    return _pairs.get(contactRel);
  }

  /** The direction a role belongs to, or null when it is not configured. */
  public ContactRelationshipAccessor getAccessor(ContactBidiRel bidiRel) {
    return _accessors.get(bidiRel);
  }

  public Collection<ContactRelationshipAccessor> getAccessors() {
    return Collections.unmodifiableCollection(new ArrayList<>(_accessors.values()));
  }
}
