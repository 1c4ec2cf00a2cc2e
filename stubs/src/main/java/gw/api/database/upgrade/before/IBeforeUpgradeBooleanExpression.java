// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

/** Adds conditions to an or group. */
public interface IBeforeUpgradeBooleanExpression {
  void execute(IBeforeUpgradeRestriction where);
}
