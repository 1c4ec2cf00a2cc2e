/*
 * Wraps web service calls in error handling. runWithTransactionID checks the transaction ID first,
 * then logs any failure and turns DBAlreadyExecutedException into AlreadyExecutedException.
 * handleExceptions calls again after each ConcurrentDataChangeException, up to MAX_CDCE_RETRIES
 * attempts, and turns other exceptions into SOAPSenderException. require throws
 * RequiredFieldException naming a null field.
 */
package gw.webservice.ab.ab900.abcontactapi;

import com.elnovio.ab.system.logging.ABLoggerCategory;
import com.elnovio.pl.system.exception.ConcurrentDataChangeException;
import com.elnovio.pl.system.exception.DBAlreadyExecutedException;

import gw.api.locale.DisplayKey;
import gw.api.util.TransactionIdUtil;
import gw.api.webservice.exception.AlreadyExecutedException;
import gw.api.webservice.exception.RequiredFieldException;
import gw.api.webservice.exception.SOAPException;
import gw.api.webservice.exception.SOAPSenderException;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.Throws;
import gw.lang.Throwses;
import gw.lang.enhancements.CoreThrowableEnhancement;
import gw.lang.function.IFunction0;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import org.slf4j.Logger;

public class ExceptionHandler implements IGosuClassObject {

  /**
   * Shared by all the static methods and set in the static block.
   */
  static Logger _logger;
  static final int MAX_CDCE_RETRIES;

  static {
    Bootstrap.init();
    _logger = ABLoggerCategory.ABContactAPI;
    // Counts attempts, not retries: with 10, the call runs at most ten times in all before
    // handleExceptions gives up.
    MAX_CDCE_RETRIES = 10;
  }

  @Throwses(@Throws(ExceptionType = AlreadyExecutedException.class, ExceptionDescription = "Instruction with transactionID has previously been executed"))
  public static <T> T runWithTransactionID(IFunction0<T> call) {
    // Runs before the try, so a failed check is neither logged nor mapped by the handlers below.
    TransactionIdUtil.checkTransactionId();
    try {
      return call.invoke();
    } catch (DBAlreadyExecutedException e) {
      _logger.error(e.getLocalizedMessage(), e);
      throw new AlreadyExecutedException(e.getMessage());
    } catch (Throwable e) {
      _logger.error(e.getLocalizedMessage(), e);
      throw e;
    }
  }

  @Throwses(@Throws(ExceptionType = RequiredFieldException.class, ExceptionDescription = "if the value object is null"))
  public static void require(Object value, String name) {
    if (value == null) {
      throw new RequiredFieldException(DisplayKey.get("Webservice.Error.MissingRequiredField", name));
    }
  }

  @Throwses(@Throws(ExceptionType = SOAPException.class, ExceptionDescription = "Thrown in the event of a general SOAP error"))
  public static <T> T handleExceptions(IFunction0<T> call) {
    // Concurrent data changes are retried up to MAX_CDCE_RETRIES times
    int count = 0;
    while (count < MAX_CDCE_RETRIES) {
      try {
        return call.invoke();
      } catch (SOAPException rethrow) {
        throw rethrow;
      } catch (ConcurrentDataChangeException e) {
        // Logged only at debug level and counted; the loop then calls again.
        _logger.debug("ConcurrentDataChangeException " + e.getMessage() + " "
            + CoreThrowableEnhancement.getStackTraceAsString(e));
        count++;
      } catch (Exception e) {
        _logger.error(e.getLocalizedMessage(), e);
        throw new SOAPSenderException(e.getMessage());
      }
    }
    // Reached only after ten ConcurrentDataChangeExceptions in a row.
    throw new SOAPException("Too many ConcurrentDataChangeExceptions.");
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
