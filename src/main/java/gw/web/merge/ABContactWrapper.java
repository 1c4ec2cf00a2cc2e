package gw.web.merge;

import entity.ABContact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * This class is a wrapper for ABContact instances.
 */
public class ABContactWrapper implements IGosuClassObject
{
    ABContact _contact;

    static {
        // Runs the runtime bootstrap once, when this class is first loaded, before any constructor
        // runs.
        Bootstrap.init();
    }

    /**
     * Constuct a wrapped version of a contact
     */
    public ABContactWrapper(ABContact theContact){
        // No null check, so a null contact is stored and handed back unchanged.
        _contact = theContact;
    }

    /**
     * Returns the wrapped contact.
     */
    public ABContact getWrappedContact(){
        return _contact;
    }

    public IType getIntrinsicType(){
        return GosuRuntimeMethods.getType(this);
    }
}
