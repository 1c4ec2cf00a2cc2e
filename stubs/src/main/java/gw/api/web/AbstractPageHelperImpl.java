// Stand-in for the host platform's type of this name: the base of a page's helper object.
package gw.api.web;

public abstract class AbstractPageHelperImpl {
}
