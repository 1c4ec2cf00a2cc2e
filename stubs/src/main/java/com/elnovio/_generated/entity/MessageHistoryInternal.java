// Stand-in for the host platform's generated internal interface of entity MessageHistory.
package com.elnovio._generated.entity;

public interface MessageHistoryInternal {
}
