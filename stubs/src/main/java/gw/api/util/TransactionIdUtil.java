// Stand-in for the host platform's type of this name: the caller-given ID that makes a web service call run once.
package gw.api.util;

import com.elnovio.pl.system.exception.DBAlreadyExecutedException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionIdUtil {
  private static final ThreadLocal<String> CURRENT = new ThreadLocal<>();
  private static final Set<String> EXECUTED = ConcurrentHashMap.newKeySet();

  /** Sets the transaction ID the caller sent with the call this thread serves. */
  public static void setTransactionId(String transactionId) {
    CURRENT.set(transactionId);
  }

  /** Makes the rest of the call run without a transaction ID. */
  public static void setTransactionIdNull() {
    CURRENT.remove();
  }

  /** Refuses a blank transaction ID before the call runs. */
  public static void checkTransactionId() {
    String transactionId = CURRENT.get();
    if (transactionId != null && transactionId.trim().isEmpty()) {
      throw new IllegalArgumentException("A transaction ID cannot be blank");
    }
  }

  /** A bundle commit executes the call's transaction ID; one already executed throws DBAlreadyExecutedException. */
  public static void executeTransactionId() {
    String transactionId = CURRENT.get();
    if (transactionId != null && !EXECUTED.add(transactionId)) {
      throw new DBAlreadyExecutedException("The transaction " + transactionId + " has already been executed");
    }
  }
}
