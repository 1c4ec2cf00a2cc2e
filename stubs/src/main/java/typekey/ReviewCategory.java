// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class ReviewCategory extends TypeKeyImpl {
  public static final TypeListImpl<ReviewCategory> TYPE = new TypeListImpl<>(ReviewCategory.class);
  public static final ReviewCategory TC_QUALITY = new ReviewCategory("quality", "Quality");
  public static final ReviewCategory TC_TIMELINESS = new ReviewCategory("timeliness", "Timeliness");

  private ReviewCategory(String code, String name) {
    super(TYPE, code, name);
  }

  public static ReviewCategory get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<ReviewCategory> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}
