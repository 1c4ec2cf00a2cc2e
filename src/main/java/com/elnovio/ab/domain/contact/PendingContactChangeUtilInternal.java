/*
 * Gives static entry points to three test-oriented operations on PendingContactChangeUtil's diff
 * display cache. Each one forwards through a friend accessor bound to that class. The FriendAccess
 * interface lists the operations that class must expose to the accessor.
 */
package com.elnovio.ab.domain.contact;

import com.google.common.base.Ticker;
import com.elnovio.pl.system.internal.FriendAccessor;

import entity.ABContact;

import gw.api.web.contact.PendingContactChangeUtil;

public class PendingContactChangeUtilInternal {

    /**
     * The private constructor means the class is used only through its static members.
     */
    private PendingContactChangeUtilInternal() {}

    public interface FriendAccess {

        void overrideCacheTickerForTesting(Ticker ticker);

        boolean isDiffDisplayCachedForContact(ABContact contact);

        long numDiffDisplaysInCache();
    }

    /**
     * Created once, bound to PendingContactChangeUtil, and used by all three static methods.
     */
    public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR =
        new FriendAccessor<FriendAccess>( PendingContactChangeUtil.class ) ;

    public static void overrideCacheTickerForTesting(Ticker ticker) {
        FRIEND_ACCESSOR.access().overrideCacheTickerForTesting( ticker ) ;
    }

    public static boolean isDiffDisplayCachedForContact(ABContact contact) {
        return FRIEND_ACCESSOR.access().isDiffDisplayCachedForContact( contact ) ;
    }

    public static long numDiffDisplaysInCache() {
        return FRIEND_ACCESSOR.access().numDiffDisplaysInCache() ;
    }

}
