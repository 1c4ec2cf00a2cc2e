// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.checker;

import gw.api.database.ConsistencyCheck;

import java.util.ArrayList;

/** The consistency checks that the check builders add. */
public class ConsistencyCheckList extends ArrayList<ConsistencyCheck> {
}
