package gw.plugin;

/**
 * The kind of asynchronous message a client system plugin is asked to create.
 */
public enum AsyncMessageType {
  UPDATE, REMOVE, REJECT_CHANGE
}
