/*
 * Wraps an ABMessagingHelperImpl in a proxy and installs it as the messaging helper.
 * resyncABContact goes through the base class's execute with an Operation, which either runs
 * localCall on the wrapped implementation or runs remoteCall to forward the call by name to
 * another server. getMethodFromName resolves such names against ABMessagingHelper.
 */
package com.elnovio.ab.system.integration.messaging.dispatch;

import com.elnovio.pl.system.cluster.AcceptsForwardedCalls;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.messaging.dispatch.MessagingHelperProxy;

import java.lang.reflect.Method;

public class ABMessagingHelperProxy extends MessagingHelperProxy implements ABMessagingHelper {
  /**
   * Typed as ABMessagingHelper so that localCall can call resyncABContact directly.
   */
  protected ABMessagingHelper _impl = null;

  public static void init() {
    PLDependencies.setMessagingHelper( new ABMessagingHelperProxy(new ABMessagingHelperImpl()) );
  }

  protected ABMessagingHelperProxy( ABMessagingHelper impl ) {
    super( impl );
    _impl = impl;
  }

  @Override
  protected Class getImplementingClass () {
    return ABMessagingHelper.class;
  }

  @Override
  protected Method getMethodFromName ( String methodName, Class[] parameterTypes ) throws NoSuchMethodException {
    return ABMessagingHelper.class.getMethod( methodName, parameterTypes );
  }

  @Override
  @AcceptsForwardedCalls
  public void resyncABContact ( final int destId, final long abcontactId ) {

    execute( destId, new Operation<Void>() {

      public Void localCall () {
        _impl.resyncABContact(destId, abcontactId);
        return null;
      }

      public Void remoteCall ( String serverId ) {
        // The name and the Integer.TYPE/Long.TYPE classes must match the resyncABContact signature
        // exactly, or ABMessagingHelper.class.getMethod in getMethodFromName cannot find it.
        forwardCallToServer( serverId,
            "resyncABContact", new Class[]{Integer.TYPE, Long.TYPE},
            new Object[]{new Integer( destId ), new Long( abcontactId )} );
        return null;
      }
    } );

  }

}
