package gw.api.desktop;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PendingContactChange;
import entity.PendingContactCreate;
import entity.PendingContactUpdate;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.lang.PublishInGosu;

import javax.servlet.http.HttpServletRequest;

/**
 * All the counts to display on the desktop.
 */
@SuppressWarnings("UnusedDeclaration")
@PublishInGosu
public class DesktopCounts {

  /**
   * Request attribute key under which one DesktopCounts instance is kept for each HTTP request.
   */
  private static final String DESKTOP_COUNTS_REQUEST_ATTRIBUTE = "DESKTOP_COUNTS";

  public static DesktopCounts getDesktopCounts() {
    // Reuses the instance already stored on the current request, so each count is queried at most
    // once per request and the next request starts fresh.
    HttpServletRequest request = PLDependencies.getWebController().getRequest().getRequest();
    DesktopCounts desktopCounts = (DesktopCounts) request.getAttribute(
        DESKTOP_COUNTS_REQUEST_ATTRIBUTE);
    if (desktopCounts == null) {
      desktopCounts = new DesktopCounts();
      request.setAttribute(DESKTOP_COUNTS_REQUEST_ATTRIBUTE, desktopCounts);
    }
    return desktopCounts;
  }

  // use getDesktopCounts() to avoid calling the DB more than once for each count
  private DesktopCounts() {
  }

  /**
   * -1 marks a count not yet loaded; a real count of zero is kept as well, since only -1 triggers
   * the query.
   */
  private int _pendingContactChanges = -1;
  private int _pendingContactUpdates = -1;
  private int _pendingContactCreates = -1;

  /**
   * How many pending contact changes do I have.
   * @return int
   */
  public int getPendingContactChanges() {
    if (_pendingContactChanges == -1) {
      final Query<PendingContactChange> query = Queries.createQuery(PendingContactChange.TYPE.get());
      final IQueryBeanResult<PendingContactChange> result = query.select();
      _pendingContactChanges = result.getCount();
    }
    return _pendingContactChanges;
  }

  /**
   * How many pending contact updates do I have.
   * @return int
   */
  public int getPendingContactUpdates() {
    if (_pendingContactUpdates == -1) {
      final Query<PendingContactUpdate> query = Queries.createQuery(PendingContactUpdate.TYPE.get());
      final IQueryBeanResult<PendingContactUpdate> result = query.select();
      _pendingContactUpdates = result.getCount();
    }
    return _pendingContactUpdates;
  }

  /**
   * How many pending contact creates do I have.
   * @return int
   */
  public int getPendingContactCreates() {
    if (_pendingContactCreates == -1) {
      final Query<PendingContactCreate> query = Queries.createQuery(PendingContactCreate.TYPE.get());
      final IQueryBeanResult<PendingContactCreate> result = query.select();
      _pendingContactCreates = result.getCount();
    }
    return _pendingContactCreates;
  }

}
