/*
 * Runs web service work passed as IFunction0 callbacks, maps failures to the SOAP exceptions the
 * API reports, and logs them to the ABContactAPI logger. runWithTransactionID checks the
 * transaction ID before running the call. handleExceptions reruns a call after concurrent data
 * changes, up to a fixed limit. require rejects null parameters.
 */
package gw.webservice.ab.ab1000.abcontactapi;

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
  static Logger _logger;
  static final int MAX_CDCE_RETRIES;

  static {
    Bootstrap.init();
    _logger = ABLoggerCategory.ABContactAPI;
    // Counts attempts, not extra retries: handleExceptions invokes the call at most ten times.
    MAX_CDCE_RETRIES = 10;
  }

  @Throwses(@Throws(ExceptionType = AlreadyExecutedException.class, ExceptionDescription = "Instruction with transactionID has previously been executed"))
  public static <T> T runWithTransactionID(IFunction0<T> call) {
    // This check sits outside the try, so its failures reach the caller without logging or
    // mapping.
    TransactionIdUtil.checkTransactionId();
    try {
      return call.invoke();
    } catch (DBAlreadyExecutedException e) {
      _logger.error(e.getLocalizedMessage(), e);
      throw new AlreadyExecutedException(e.getMessage());
    } catch (Throwable e) {
      _logger.error(e.getLocalizedMessage(), e);
      // Any other throwable is logged and rethrown unchanged.
      throw e;
    }
  }

  @Throwses(@Throws(ExceptionType = RequiredFieldException.class, ExceptionDescription = "if the value object is null"))
  public static void require(Object value, String parameterName) {
    if (value == null) {
      // Only null fails; an empty string or any other value passes.
      throw new RequiredFieldException(DisplayKey.get("Webservice.Error.MissingRequiredField", parameterName));
    }
  }

  @Throwses(@Throws(ExceptionType = SOAPException.class, ExceptionDescription = "Thrown in the event of a general SOAP error"))
  public static <T> T handleExceptions(IFunction0<T> call) {
    // The call may run several times, so it must tolerate being repeated. For example, three
    // ConcurrentDataChangeExceptions and then a success mean four invocations and the result is
    // returned; ten in a row end in the SOAPException below.
    int retryCount = 0;
    while (retryCount < MAX_CDCE_RETRIES) {
      try {
        return call.invoke();
      } catch (SOAPException e) {
        throw e;
      } catch (ConcurrentDataChangeException e) {
        _logger.debug("ConcurrentDataChangeException " + e.getMessage() + " " + CoreThrowableEnhancement.getStackTraceAsString(e));
        retryCount++;
      } catch (Exception e) {
        _logger.error(e.getLocalizedMessage(), e);
        // Only the message carries over; the original exception is logged just above.
        throw new SOAPSenderException(e.getMessage());
      }
    }
    throw new SOAPException("Too many ConcurrentDataChangeExceptions.");
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
