// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class ContactCreationApprovalStatus extends TypeKeyImpl {
  public static final TypeListImpl<ContactCreationApprovalStatus> TYPE = new TypeListImpl<>(ContactCreationApprovalStatus.class);
  public static final ContactCreationApprovalStatus TC_APPROVED = new ContactCreationApprovalStatus("approved", "Approved");
  public static final ContactCreationApprovalStatus TC_PENDING_APPROVAL = new ContactCreationApprovalStatus("pending_approval", "Pending approval");
  public static final ContactCreationApprovalStatus TC_REJECTED = new ContactCreationApprovalStatus("rejected", "Rejected");

  private ContactCreationApprovalStatus(String code, String name) {
    super(TYPE, code, name);
  }

  public static ContactCreationApprovalStatus get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<ContactCreationApprovalStatus> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}
