// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel.datadistribution;

/** The arguments a data distribution run was started with. */
public class DataDistRunParms {
  private final Object[] _args;

  public DataDistRunParms(Object[] args) {
    _args = args == null ? new Object[0] : args.clone();
  }

  public Object[] getArgs() {
    return _args.clone();
  }
}
