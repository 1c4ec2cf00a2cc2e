// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class BatchProcessType extends TypeKeyImpl {
  public static final TypeListImpl<BatchProcessType> TYPE = new TypeListImpl<>(BatchProcessType.class);
  public static final BatchProcessType TC_ABCONTACTSCORING = new BatchProcessType("ABContactScoring", "ABContact Scoring");
  public static final BatchProcessType TC_ABGEOCODE = new BatchProcessType("ABGeocode", "ABGeocode");
  public static final BatchProcessType TC_DATADISTRIBUTION = new BatchProcessType("DataDistribution", "Data distribution");
  public static final BatchProcessType TC_DUPLICATECONTACTS = new BatchProcessType("DuplicateContacts", "Duplicate contacts");
  public static final BatchProcessType TC_INBOUNDFILEBATCHPROCESS = new BatchProcessType("InboundFileBatchProcess", "Inbound file batch process");
  public static final BatchProcessType TC_OUTBOUNDFILEBATCHPROCESS = new BatchProcessType("OutboundFileBatchProcess", "Outbound file batch process");
  public static final BatchProcessType TC_VERIFYMINIMUMCRITERIA = new BatchProcessType("VerifyMinimumCriteria", "Verify minimum criteria");

  private BatchProcessType(String code, String name) {
    super(TYPE, code, name);
  }

  public static BatchProcessType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<BatchProcessType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}
