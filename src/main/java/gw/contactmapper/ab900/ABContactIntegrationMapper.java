package gw.contactmapper.ab900;

/**
 * The ab900 mapper: the same mapping as the ab1000 one; the mapper is also its own factory.
 */
public class ABContactIntegrationMapper extends gw.contactmapper.ab1000.ABContactIntegrationMapper
    implements ContactIntegrationMapper, IContactIntegrationMapperFactoryExtensions {
  public ABContactIntegrationMapper get() {
    return this;
  }
}
