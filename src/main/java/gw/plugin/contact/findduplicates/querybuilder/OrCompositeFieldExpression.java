/*
 * Joins its child expressions with OR inside a query. doOperation passes query.or a
 * BooleanExpression wrapping a RestrictionBlock. When that expression runs, the block gets the
 * restriction and calls operate on every child, so each valid child adds one alternative and
 * invalid children add none. The nested proxy class adapts the block to the BooleanExpression
 * interface.
 */
package gw.plugin.contact.findduplicates.querybuilder;

import entity.ABContact;

import gw.api.database.BooleanExpression;
import gw.api.database.ISimpleQueryBuilder;
import gw.api.database.Restriction;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

import manifold.internal.runtime.Bootstrap;

@SuppressWarnings("UnnecessaryThis")
public class OrCompositeFieldExpression<T extends ABContact> extends AbstractCompositeFieldExpression<T> implements IGosuClassObject {

  final LazyTypeResolver typeparam$T;

  static {
    Bootstrap.init();
  }

  // Turns a block into a BooleanExpression object. The restriction is always passed to the block
  // as its single argument.
  public static class ProxyFor_2353917870746760307 implements BooleanExpression<ABContact>, IGosuClassObject {
    final IBlock _block;
    static final String $REDRUM;

    static {
      Bootstrap.init();
      $REDRUM = "gw.api.database.BooleanExpression<entity.ABContact>";
    }

    public ProxyFor_2353917870746760307(IBlock block) {
      _block = block;
    }

    public String toString() {
      return _block.toString();
    }

    public void execute(Restriction<ABContact> restriction) {
      // The restriction is passed as the only element of the argument array, and
      // RestrictionBlock.invoke casts it back.
      _block.invokeWithArgs(new Object[] {restriction});
    }

    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  public OrCompositeFieldExpression(LazyTypeResolver typeparam$T, FieldExpression<ABContact>[] theExpressions) {
    super(new LazyTypeResolver(() -> typeparam$T.get()), theExpressions);
    this.typeparam$T = typeparam$T;
  }

  public OrCompositeFieldExpression(FieldExpression<ABContact>[] theExpressions) {
    this(new LazyTypeResolver(OrCompositeFieldExpression::contactType), theExpressions);
  }

  public void doOperation(ISimpleQueryBuilder<T> query) {
    // The block is an inner class of this node, so the children it walks are those present when
    // the query calls it, not when doOperation ran.
    query.or(new ProxyFor_2353917870746760307(new RestrictionBlock()));                      
  }

  // Applies every child expression to the restriction handed to the block.
  public class RestrictionBlock extends Procedure1 {
    static {
      Bootstrap.init();
    }

    /**
     * A composite child opens a further nested group from here, which is how and and or nodes nest
     * to any depth.
     */
    public final void invoke(Object r) {
      Restriction restriction = (Restriction) r;
      List<FieldExpression<T>> expressions = getExpressions();
      // With a null list the restriction is left unchanged.
      if (expressions != null) {
        for (FieldExpression<T> expression: expressions) {
          expression.operate(restriction);
        }
      }
    }
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeparam$T.get());
  }

  private static IType contactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
}
