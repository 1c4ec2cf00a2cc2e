package gw.web.merge;

import entity.DuplicateContactPair;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import manifold.internal.runtime.Bootstrap;

/**
 * Wraps a duplicate pair so callers get it back only while it still has a readable bundle.
 */
public class DuplicatePairWrapper implements IGosuClassObject
{
    DuplicateContactPair _pair;

    static {
        Bootstrap.init();
    }

    /**
     * Constructs a wrapped version of a duplicate contact pair.
     */
    public DuplicatePairWrapper(DuplicateContactPair thePair){
        _pair = thePair;
    }

    /**
     * Returns the wrapped pair as long as it's valid (has a bundle)
     */
    public DuplicateContactPair getPair(){
        // A null pair, a null bundle or an IllegalStateException from getBundle all make this
        // return null. It never throws.
        Bundle pairBundle;
        try
        {
            pairBundle = (_pair == null ? null : _pair.getBundle());
        }
        catch(IllegalStateException ise) {
            // a pair whose bundle cannot be read is treated as invalid
            pairBundle = null;
        }

        return pairBundle != null ? _pair : null;
    }

    public IType getIntrinsicType(){
        return GosuRuntimeMethods.getType(this);
    }
}
