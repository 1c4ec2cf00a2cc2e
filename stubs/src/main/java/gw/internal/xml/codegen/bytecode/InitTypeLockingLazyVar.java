// Stand-in for the host platform's type of this name.
package gw.internal.xml.codegen.bytecode;

import gw.internal.xml.util.LockingLazyVar;
import gw.xml.XmlSchemaAccess;

/** The type data of a generated XML class, read from its schema on first use. */
public class InitTypeLockingLazyVar<T> extends LockingLazyVar<T> {
  private final XmlSchemaAccess<?> _schemaAccess;
  private final String _className;

  public InitTypeLockingLazyVar(XmlSchemaAccess<?> schemaAccess, String className, String packageName, boolean anonymous) {
    _schemaAccess = schemaAccess;
    _className = className;
  }

  @SuppressWarnings("unchecked")
  protected T init() {
    return (T) _schemaAccess.getTypeData(_className);
  }
}
