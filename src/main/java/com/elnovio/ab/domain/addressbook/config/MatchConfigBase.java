/*
 * Holds the ordered match sets parsed from a match-configuration XML file and picks the set that
 * applies to a contact. loadAndValidate parses the file against the configured schema and then
 * runs each set's validate, which also validates its fields. It logs every error and throws if any
 * were found, so it only returns configs that passed validation. findMatchSet walks the sets in
 * the order addChild received them, remembers what it found for getMatchSetResults, and can be
 * replaced by subclasses.
 */
package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.ab.system.config.ABConfigResourceKeys;
import com.elnovio.commons.xml.parser.ConfigParser;
import com.elnovio.commons.xml.parser.ParentNode;
import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

import entity.ABContact;

import gw.pl.util.ArgCheck;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MatchConfigBase extends AbstractNode implements ParentNode {
  /**
   * Loads and validates a configuration xml file
   */
  public static MatchConfigBase loadAndValidate(File configFile) {
    ConfigParser parser = new ConfigParser();
    MatchConfigBase matchConfig = (MatchConfigBase) parser.parse(configFile, ABConfigResourceKeys.MATCH_CONFIG_SCHEMA_FILE.getFile(), MatchConfigBase.class.getPackage().getName(), null);
    // All errors are gathered before anything is reported, so one failing load logs every problem
    // in the file rather than just the first.
    List errors = matchConfig.validate();
    Logger logger = LoggerFactory.getLogger(MatchConfigBase.class);
    if(!errors.isEmpty()) {
      for(Iterator iter = errors.iterator(); iter.hasNext();) {
        String error = (String) iter.next();
        logger.error("Error occurred while initializing " + configFile.getName() + ": " + error);
      }
      throw new RuntimeException("Invalid match config file. Check log for errors");
    }
    return matchConfig;
  }

  /**
   * Only MatchSetBase instances are accepted. Insertion order fixes the order findMatchSet and
   * iterateMatchSets use.
   */
  public void addChild(Object obj) {
    ArgCheck.isAssignable(obj.getClass(), MatchSetBase.class, "obj");
    _matchSets.add(obj);
  }

  /**
   * Each examined result overwrites _matchSetResult, so after a call it holds the returned result,
   * or null when none was found. With MatchSetBase.appliesTo, which always builds a result, the
   * first set in order wins.
   */
  public MatchSetResult findMatchSet(ABContact abContact) {
    for (Iterator matchSetIter = _matchSets.iterator(); matchSetIter.hasNext();) {
      MatchSetBase matchSet = (MatchSetBase) matchSetIter.next();
      _matchSetResult = matchSet.appliesTo(abContact);

      // Return the first match set result found, regardless of whether all fields in the set apply
      if (_matchSetResult != null) {
        return _matchSetResult;
      }

    }
    // No match set could be found
    return null;
  }

  /**
   * Errors are appended as strings into one shared list; an empty list means the config is valid.
   */
  protected List validate() {
    List errors = new ArrayList();
    for (Iterator iter = _matchSets.iterator(); iter.hasNext();) {
      MatchSetBase matchSet = (MatchSetBase) iter.next();
      matchSet.validate(errors);
    }
    return errors;
  }

  /**
   * Iterates all the match sets defined in this match config
   */
  Iterator iterateMatchSets() {
    // Read-only view, so callers cannot add or remove sets while iterating.
    return Collections.unmodifiableCollection(_matchSets).iterator();
  }

  protected List _matchSets = new ArrayList();

  protected MatchSetResult _matchSetResult = null;

  public MatchSetResult getMatchSetResults() {
    return _matchSetResult;
  }
}
