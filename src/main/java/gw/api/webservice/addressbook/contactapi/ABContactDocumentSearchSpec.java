/*
 * Reuses every ABContactSearchSpec field for document searches, adding none.
 */
package gw.api.webservice.addressbook.contactapi;

import gw.lang.PublishInGosu;

@PublishInGosu
public class ABContactDocumentSearchSpec extends ABContactSearchSpec {

}
