// Stand-in for the host runtime's type of this name: an object of a compiled class that knows its type.
package gw.lang.reflect.gs;

public interface IGosuClassObject extends IGosuObject {
}
