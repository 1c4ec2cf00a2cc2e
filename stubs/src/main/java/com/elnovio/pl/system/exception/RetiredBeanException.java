// Stand-in for the host platform's type of this name: an action on a bean that is retired.
package com.elnovio.pl.system.exception;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.KeyableBean;

public class RetiredBeanException extends RuntimeException {
  public RetiredBeanException(String message) {
    super(message);
  }

  /** Throws with the key's text when the bean is retired; a null bean passes. */
  public static void throwIfBeanRetired(KeyableBean bean, DisplayKey message) {
    if (bean != null && bean.isRetired()) {
      throw new RetiredBeanException(message.localize());
    }
  }
}
