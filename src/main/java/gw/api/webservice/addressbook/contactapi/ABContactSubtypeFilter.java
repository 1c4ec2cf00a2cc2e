/*
 * Holds a changeable set of ABContact typekeys, read as an array and edited one at a time.
 */
package gw.api.webservice.addressbook.contactapi;

import gw.lang.PublishInGosu;

import typekey.ABContact;

@PublishInGosu
public interface ABContactSubtypeFilter {
  ABContact[] getSubtypes();
  void addSubtype(ABContact subtype);
  void removeSubtype(ABContact subtype);
}
