// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

public interface IConstructorInfo {
  IConstructorHandler getConstructor();
}
