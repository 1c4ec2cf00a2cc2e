package gw.plugin.integration.action;

@javax.annotation.Generated(value="gw.xml.codegen.XmlCodeGenerator")
@gw.lang.SimplePropertyProcessing
@gw.xml.annotation.SuperTypeData({})
public final class EventFiredAction extends gw.xml.XmlElement {

  static final public javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "http://elnovio.com/ab/event-fired-action", "event-fired-action", "" );

  static final public gw.xml.XmlNamespace $NAMESPACE = new gw.xml.XmlNamespace( "http://elnovio.com/ab/event-fired-action", "" );

  private static final gw.internal.xml.util.LockingLazyVar<gw.internal.xml.XmlElementTypeDataImpl> TYPE =
      new gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar( gw.plugin.integration.action.util.SchemaAccess, "gw.plugin.integration.action.EventFiredAction", "gw.plugin.integration.action", false );

  private static final gw.internal.xml.util.LockingLazyVar<gw.internal.xml.XmlTypeInstanceTypeDataImpl> TYPEINSTANCETYPE =
    new gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar( gw.plugin.integration.action.util.SchemaAccess, "gw.plugin.integration.action.types.complex.ActionType", "gw.plugin.integration.action", false );

  public static gw.xml.XmlTypeInstanceTypeData getDefaultTypeInstanceTypeData() {
    return TYPEINSTANCETYPE.get();
  }

  public gw.plugin.integration.action.types.complex.ActionType get$TypeInstance() {
    return (gw.plugin.integration.action.types.complex.ActionType)super.get$TypeInstance( ).cast( gw.plugin.integration.action.types.complex.ActionType.class );
  }

  public void set$TypeInstance(final gw.plugin.integration.action.types.complex.ActionType value) {
    _state.setTypeInstance( value );
  }

  /**
   * Parse an item of this element from a byte array.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( byte[] bytes )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), bytes, null ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a byte array.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( byte[] bytes, gw.xml.XmlParseOptions options )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), bytes, options ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a file.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.io.File file )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), file, null ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a file.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.io.File file, gw.xml.XmlParseOptions options )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), file, options ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from an input stream.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.io.InputStream is )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), is, null ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from an input stream.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.io.InputStream is, gw.xml.XmlParseOptions options )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), is, options ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a character reader.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.io.Reader reader )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), reader, null ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a character reader.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.io.Reader reader, gw.xml.XmlParseOptions options )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), reader, options ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a xml string.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( String xmlString )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), xmlString, null ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a xml string.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( String xmlString, gw.xml.XmlParseOptions options )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), xmlString, options ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a URL.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.net.URL location )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), location, null ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a URL.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.net.URL location, gw.xml.XmlParseOptions options )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), location, options ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a path.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.nio.file.Path path )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), path, null ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Parse an item of this element from a path.
   */
  public static gw.plugin.integration.action.EventFiredAction parse( java.nio.file.Path path, gw.xml.XmlParseOptions options )
  {
    return (EventFiredAction)gw.internal.xml.XmlElementInternals.instance().cg_parse( TYPE.get(), path, options ).cast( gw.plugin.integration.action.EventFiredAction.class );
  }

  /**
   * Exposes the underlying XSD element type data.
   */
  public static gw.xml.XmlElementTypeData asTypeData()
  {
    return TYPE.get();
  }

  @Override
  public Class<? extends EventFiredAction> get$Class() {
    return this.getClass();
  }

  public EventFiredAction() {
    this(new gw.plugin.integration.action.types.complex.ActionType() );
  }

  public EventFiredAction( gw.plugin.integration.action.types.complex.ActionType type ) {
    super( -360375541, $QNAME, TYPE.get(), TYPEINSTANCETYPE.get(), type );

  }

  private EventFiredAction(gw.internal.xml.XmlElementState state) {
    super( -360375541, state );
  }

}
