// Stand-in for the host platform's type of this name: the frame of worksheets beside the main pages.
package com.elnovio.pl.web.navigation;

public class Workspace extends LocationStack {
  public void closeActiveWorksheet() {
    if (getTopLocation() != null) {
      pop();
    }
  }
}
