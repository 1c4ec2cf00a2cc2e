// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.dispatch;

import gw.entity.IEntityType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs each destination operation on the server that owns the destination. This server is the
 * only one, so it owns every destination and a forwarded call is invoked here by name.
 */
public abstract class MessagingHelperProxy implements MessagingHelper {
  private final MessagingHelper _delegate;

  /** An operation on a destination: here, or on the server that owns it. */
  public interface Operation<T> {
    T localCall();

    T remoteCall(String serverId);
  }

  protected MessagingHelperProxy(MessagingHelper delegate) {
    _delegate = delegate;
  }

  public IEntityType getPrimaryObjectType(int destId) {
    return _delegate.getPrimaryObjectType(destId);
  }

  public IEntityType getDefaultPrimaryObjectType() {
    return _delegate.getDefaultPrimaryObjectType();
  }

  protected abstract Class getImplementingClass();

  protected abstract Method getMethodFromName(String methodName, Class[] parameterTypes) throws NoSuchMethodException;

  protected <T> T execute(int destId, Operation<T> operation) {
    return operation.localCall();
  }

  /** Calls the named method of the helper on the given server (this one). */
  protected Object forwardCallToServer(String serverId, String methodName, Class[] parameterTypes, Object[] args) {
    try {
      Method method = getMethodFromName(methodName, parameterTypes);
      return method.invoke(_delegate, args);
    } catch (NoSuchMethodException | IllegalAccessException e) {
      throw new IllegalArgumentException(getImplementingClass().getName() + " has no callable " + methodName, e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
    }
  }
}
