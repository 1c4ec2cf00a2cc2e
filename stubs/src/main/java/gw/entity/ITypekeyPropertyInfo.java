// Stand-in for the host platform's type of this name.
package gw.entity;

public interface ITypekeyPropertyInfo extends IEntityPropertyInfo {
}
