/*
 * Declares updateIsFromMerge for a linked contact; initializing the begin$ constant runs
 * Bootstrap.init when the interface is first initialized.
 */
package gw.web.merge;

import entity.ABContact;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IMergeContactsWebUtil extends IGosuClassObject{
    boolean begin$ = begin$();

    static boolean begin$() {
        Bootstrap.init();
        return true;
    }

    public boolean updateIsFromMerge(ABContact linkedContact);
}
