// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class WorkItemStatusType extends TypeKeyImpl {
  public static final TypeListImpl<WorkItemStatusType> TYPE = new TypeListImpl<>(WorkItemStatusType.class);

  public static final WorkItemStatusType TC_AVAILABLE = new WorkItemStatusType("available", "Available");
  public static final WorkItemStatusType TC_FAILED = new WorkItemStatusType("failed", "Failed");

  private WorkItemStatusType(String code, String name) {
    super(TYPE, code, name);
  }

  public static WorkItemStatusType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<WorkItemStatusType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}
