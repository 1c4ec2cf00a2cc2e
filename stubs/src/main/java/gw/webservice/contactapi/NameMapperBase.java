// Stand-in for the host platform's type of this name: maps the XML's entity type names to entity types.
package gw.webservice.contactapi;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;

public class NameMapperBase {
  /** The entity type an XML EntityType names (an entity's relative name). */
  public IEntityType getEntityType(String xmlEntityType) {
    return (IEntityType) TypeSystem.getByRelativeName(xmlEntityType);
  }

  /** The EntityType written to the XML for an entity type. */
  public String getXmlEntityType(IEntityType type) {
    return type.getRelativeName();
  }
}
